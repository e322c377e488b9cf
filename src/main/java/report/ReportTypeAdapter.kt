/*
 * Shows report reasons as checkbox rows and keeps the checked ids itself, so ticks survive row
 * recycling. After every check change the listener receives a copy of the whole checked set, not
 * only the id that changed.
 */
package report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.ReportAbuseType
import co.stan.xxnzg.R

/** Report reasons as check rows; every change hands the set of checked ids to the listener. */
class ReportTypeAdapter(
    private val options: ArrayList<ReportAbuseType>,
    private val listener: Listener
) : RecyclerView.Adapter<ReportTypeAdapter.Holder>() {

    interface Listener {
        fun onReportIdsUpdated(updatedReportIds: HashSet<Int>)
    }

    private val selectedIds = hashSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.name.text = option.name
        // Cleared before isChecked is set; otherwise setting the state on a recycled row would
        // fire the previous binding's listener and add or remove another option's id.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = option.id in selectedIds
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedIds.add(option.id) else selectedIds.remove(option.id)
            // A copy, so a listener that keeps it is not changed by later ticks.
            listener.onReportIdsUpdated(HashSet(selectedIds))
        }
        // A tap anywhere on the row toggles the box, which runs the listener above.
        holder.itemView.setOnClickListener { holder.check.toggle() }
    }

    override fun getItemCount() = options.size

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvItemName)
        val check: CheckBox = view.findViewById(R.id.cbItem)
    }
}
