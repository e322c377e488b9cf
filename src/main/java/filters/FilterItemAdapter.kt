/*
 * Shows one filter's options in a RecyclerView as checkboxes, radio buttons or range sliders, with
 * the layout and binding chosen by the adapter-wide type rather than per row. The current
 * selection lives in selectedItems, keyed by item id, and every bind reads it to set the control,
 * so recycled rows show the right state. Control listeners write changes back into selectedItems
 * and report them through Listener, tagged with filterId. Range bounds are kept in selectedMin and
 * selectedMax, which callers can preset; restoreSelection seeds selectedItems without notifying,
 * so it only shows on rows bound after it runs.
 */
package filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ShareHelper
import app.common.utils.TestConstants
import co.classplus.app.data.model.base.NameId
import co.stan.xxnzg.R
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

class FilterItemAdapter(
    var filterId: Int,
    var allowMultiple: Boolean,
    var type: TestConstants.FilterType,
    var items: ArrayList<NameId>,
    var listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by item id, so an id is selected at most once; the radio handlers clear it before
     * adding, leaving a single entry.
     */
    var selectedItems = HashMap<Int, NameId>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With clear false the new data is appended; selectedItems is left untouched either way, so
     * ids no longer in items stay selected.
     */
    fun updateData(clear: Boolean, data: ArrayList<NameId>) {
        if (clear)
            items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The branch covers all three enum values and ignores viewType, so every row gets the same
        // holder class, which the bind methods then cast to.
        when (type) {
            TestConstants.FilterType.CHECK -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_checkbox, parent, false)
                return CheckBoxViewHolder(view)
            }

            TestConstants.FilterType.RADIO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_radio, parent, false)
                return RadioViewHolder(view)

            }

            TestConstants.FilterType.RANGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_range, parent, false)
                return RangeViewHolder(view)
            }
        }
    }

    /**
     * Adapter-wide, not per row: bindRange uses these as slider start values and onRangeChanged
     * overwrites them; both start at 0.
     */
    private var selectedMin = 0

    private var selectedMax = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            TestConstants.FilterType.CHECK -> {
                bindCheckBox(holder, position)
            }

            TestConstants.FilterType.RADIO -> {
                bindRadio(holder, position)
            }

            TestConstants.FilterType.RANGE -> {
                bindRange(holder, position)
            }
        }
    }

    fun bindCheckBox(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CheckBoxViewHolder
        val item = items[position]
        val isChecked = selectedItems.containsKey(item.id)
        viewHolder.nameText.text = item.name
        viewHolder.container.setOnClickListener {
            onCheckBoxClick(holder, item, it)
        }
        // The old listener is removed first so that restoring a recycled view's state does not
        // fire the previous row's callback and report a change the user never made.
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = isChecked
        viewHolder.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckBoxChanged(item, compoundButton, isChecked)
        }
    }

    /**
     * Keeps selectedItems in step with the box and reports every toggle; unchecking an id that is
     * absent is a no-op removal but is still reported.
     */
    private fun onCheckBoxChanged(item: NameId, compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            selectedItems[item.id]= item
        } else {
            selectedItems.remove(item.id)
        }
        listener.onItemChecked(filterId, item, isChecked)
    }

    private fun onCheckBoxClick(holder: RecyclerView.ViewHolder, item: NameId, it: View) {
        val viewHolder = holder as CheckBoxViewHolder
        // Setting isChecked also fires the change listener attached in bindCheckBox, which updates
        // selectedItems and reports the change once.
        viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked
    }

    fun bindRadio(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RadioViewHolder
        val item = items[position]
        viewHolder.nameText.text=item.name
        viewHolder.container.setOnClickListener {
            onRadioClick(item,holder,it)
        }
        viewHolder.radioButton.setOnCheckedChangeListener(null)
        viewHolder.radioButton.isChecked= selectedItems.containsKey(item.id)
        viewHolder.radioButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            onRadioChanged(item,holder,compoundButton,isChecked)

        }

    }

    /**
     * Only the checked direction acts, so a radio being unchecked during a rebind does nothing;
     * clearing then adding leaves one selection, and notifyDataSetChanged rebinds every row so the
     * previously chosen one shows unchecked.
     */
    private fun onRadioChanged(item: NameId, holder: RecyclerView.ViewHolder, compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            selectedItems.clear()
            selectedItems[item.id]= item
            notifyDataSetChanged()
            listener.onItemChecked(filterId, item, (holder as RadioViewHolder).radioButton.isChecked)
        }
    }

    private fun onRadioClick(item: NameId, holder: RecyclerView.ViewHolder, it: View) {
        // An unchecked radio is checked here, which fires onRadioChanged to do the selecting and
        // reporting; a click on the already-checked row falls through and reports the same item
        // again.
        if (!(holder as RadioViewHolder).radioButton.isChecked) {
            holder.radioButton.isChecked = true
            return
        }
        selectedItems.clear()
        selectedItems[item.id]= item
        listener.onItemChecked(filterId, item, (holder as RadioViewHolder).radioButton.isChecked)
    }

    @SuppressLint("SetTextI18n")
    fun bindRange(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RangeViewHolder
        val item = items[position]
        var min = 0
        var max = 0
        // The item name carries the range bounds as "min,max"
       if (item.name.contains(",")){
           // For example, "100,5000" gives min 100 and max 5000; a name without a comma leaves
           // both at 0.
           val arr = item.name.split(",")
           min=arr[0].toInt()
           max=arr[1].toInt()
       }


        viewHolder.rangeSeekbar.setMinValue(min.toFloat())
        viewHolder.rangeSeekbar.setMaxValue(max.toFloat())
        // Start values come from the shared selectedMin and selectedMax rather than from this
        // item's bounds.
        viewHolder.rangeSeekbar.setMinStartValue(selectedMin.toFloat())
        viewHolder.rangeSeekbar.setMaxStartValue(selectedMax.toFloat())
        viewHolder.rangeSeekbar.apply()
        viewHolder.rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            onRangeChanged(holder,min, max,minValue, maxValue)
        }
    }

    /**
     * Fractions are truncated by toInt. On "100,5000", dragging to 250 and 4000 reports (filterId,
     * 250, 4000, 100, 5000), with the item's bounds passed as the defaults.
     */
    private fun onRangeChanged(holder: RecyclerView.ViewHolder, min: Int, max: Int, minValue: Number?, maxValue: Number?) {
        if (minValue!=null && maxValue!=null){
            selectedMin = minValue.toInt()
            selectedMax = maxValue.toInt()
            val viewHolder=holder as RangeViewHolder
            viewHolder.header.text ="${ShareHelper.getInstance().formatCurrency(selectedMin.toString(), 0)} - ${ShareHelper.getInstance().formatCurrency(selectedMax.toString(), 0)}"
            listener.onRangeSelected(filterId, selectedMin, selectedMax, min, max)
        }

    }

    /**
     * Each holder looks up its views once at creation, so binds do not search the view tree.
     */
    inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tvItemName)
        val checkBox: CheckBox = itemView.findViewById(R.id.cbItem)
        val container: LinearLayout = itemView.findViewById(R.id.llItem)
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_option_select)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_option_select)
        val container: LinearLayout = itemView.findViewById(R.id.ll_option_select)
    }

    inner class RangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.tvHeader)
        val rangeSeekbar: CrystalRangeSeekbar = itemView.findViewById(R.id.rangeSlider)
    }

    /**
     * onItemChecked serves checkbox and radio rows; onRangeSelected serves slider moves.
     */
    interface Listener {
        fun onItemChecked(filterId: Int, item: NameId, isChecked: Boolean)
        fun onRangeSelected(filterId: Int, min: Int, max: Int, defaultMin: Int, defaultMax: Int)
    }

    /**
     * These setters only store the values; rows that are already bound keep their start values
     * until they are bound again.
     */
    fun setSelectedMax(max: Int) {
        this.selectedMax = max
    }

    fun setSelectedMin(min: Int) {
       this.selectedMin = min
    }

    /**
     * Merges into the existing selection rather than replacing it; null does nothing, and no
     * notify is sent.
     */
    fun restoreSelection(selectedItemMap: HashMap<Int, NameId>?) {
    if (selectedItemMap!=null){
        for ((key, value) in selectedItemMap) {
            selectedItems[key]= value
        }
    }
    }
}
