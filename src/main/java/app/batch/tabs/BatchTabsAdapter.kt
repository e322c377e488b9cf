/*
 * Shows a list of batch tab settings as rows that can be dragged into a new order and switched on
 * or off. Both actions edit the list given to the constructor in place. The switch listener writes
 * 1 or 0 into the row's active flag through updateActiveState, and onItemMove moves the entry
 * within the list. getBatchTabs returns that same list, so the caller reads the edited order and
 * flags from it. bindIndicator shows or hides a drag handle and indicator on a row according to
 * its position.
 */
package app.batch.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.stan.xxnzg.R

class BatchTabsAdapter(
    private var context: Context,
    private var batchTabs: ArrayList<BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabModel>
) :
    RecyclerView.Adapter<BatchTabsAdapter.BatchTabViewHolder>(), ItemMoveAdapter {
    /**
     * Holds the last non-null holder passed to bindIndicator; a later call with null acts on this
     * one.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null
    private var batchType: String = "OFFLINE"

    /**
     * Returns the live list, not a copy, so edits from toggles and drags are visible to the
     * caller.
     */
    fun getBatchTabs(): ArrayList<BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabModel> {
        return batchTabs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_batch_tabs, parent, false)
        return BatchTabViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val item = batchTabs[position]
        // The tab with id Int.MAX_VALUE is locked and can't be switched on or off.
        if (item.getId() == Int.MAX_VALUE) {
            holder.getParentLayout().setEnabled(false)
            holder.getParentLayout().setAlpha(0.5f)
            holder.getToggleSwitch()?.setVisibility(View.GONE)
        } else {
            holder.getParentLayout().setEnabled(true)
            holder.getParentLayout().setAlpha(1f)
            holder.getToggleSwitch()?.setVisibility(View.VISIBLE)
            // The icon starts hidden on unlocked rows; bindIndicator shows it again for rows at a
            // non-zero position.
            holder.getIconView()?.setVisibility(View.GONE)
            holder.getToggleSwitch()?.isChecked = (item.isActive() == 1)
            // Holders are recycled, so the listener is set on each bind to write to the row now
            // shown.
            holder.getToggleSwitch()?.setOnCheckedChangeListener { buttonView, isChecked ->
                // Rows can be reordered by dragging, so the current position is read here.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    updateActiveState(this, currentPosition, buttonView, isChecked)
                }
            }
        }
        holder.getLabelView().setAllCaps(true)
        holder.getLabelView().setText(item.getLabel())
        // Runs for every row after the branch above; any nonzero isActive shows the switch as
        // checked.
        holder.getToggleSwitch()?.isChecked = item.isActive() != 0
    }

    /**
     * Writes 1 when checked and 0 otherwise into the entry at index i of the given adapter's list.
     * It does not notify the adapter, since the switch already shows the new state.
     */
    private fun updateActiveState(
        batchTabsAdapter: BatchTabsAdapter,
        i: Int,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        if (isChecked) {
            batchTabsAdapter.batchTabs[i].setActive(1)
        } else {
            batchTabsAdapter.batchTabs[i].setActive(0)
        }
    }

    fun setBatchType(batchType: String) {
        this.batchType = batchType
    }

    /**
     * Position 0 hides both the indicator and the icon; any other position sets the hamburger
     * drawable and shows both. currentHolder must have been set by an earlier non-null call, or
     * the !! below throws.
     */
    override fun bindIndicator(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        if (viewHolder != null) currentHolder = viewHolder
        val cView = currentHolder!!.itemView
        if (position == 0) {
            cView.findViewById<View>(R.id.v_batch_tabs_indicator).setVisibility(View.GONE)
            cView.findViewById<View>(R.id.iv_batch_tabs_icon).setVisibility(View.GONE)
        } else {
            (cView.findViewById<View?>(R.id.iv_batch_tabs_icon) as ImageView).setImageResource(R.drawable.ic_hamburger_menu)
            cView.findViewById<View>(R.id.v_batch_tabs_indicator).setVisibility(View.VISIBLE)
            cView.findViewById<View>(R.id.iv_batch_tabs_icon).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Both arguments are view holders, and their adapter positions give the indices. Example: a
     * move from 3 to 1 removes the entry at 3, shifting later ones up, then inserts it at 1, so
     * the former entries 1 and 2 become 2 and 3. Always returns true.
     */
    override fun onItemMove(
        fromPosition: RecyclerView.ViewHolder,
        toPosition: RecyclerView.ViewHolder
    ): Boolean {
        val pageName = batchTabs[fromPosition.getAdapterPosition()]
        // Holders are compared by identity, so a move onto the same row leaves the list unchanged.
        if (fromPosition != toPosition) {
            batchTabs.removeAt(fromPosition.getAdapterPosition())
            batchTabs.add(toPosition.getAdapterPosition(), pageName)
            notifyItemMoved(fromPosition.getAdapterPosition(), toPosition.getAdapterPosition())
        }
        return true
    }

    override fun getItemCount(): Int {
        return batchTabs.size
    }

    inner class BatchTabViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder; binding only reads these fields.
         */
        private val parentLayout: LinearLayout = itemView.findViewById(R.id.ll_batch_tabs_parent)
        private val labelView: TextView = itemView.findViewById(R.id.tv_batch_tabs_label)
        private val indicatorView: View = itemView.findViewById(R.id.v_batch_tabs_indicator)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_batch_tabs_icon)
        private val toggleSwitch: Switch = itemView.findViewById(R.id.switch_batch_tab)

        /**
         * Every row gets the elevated rectangle background when it is created, whatever it is
         * later bound to.
         */
        init {
            this.parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }

        fun getToggleSwitch(): Switch {
            return toggleSwitch
        }

        fun getLabelView(): TextView {
            return labelView
        }

        fun getIconView(): ImageView {
            return iconView
        }

        fun getParentLayout(): LinearLayout {
            return parentLayout
        }
    }
}
