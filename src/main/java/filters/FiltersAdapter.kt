/*
 * Renders one row per FilterModel: its title, a nested list of its values and a "view all" link
 * reported through Listener. Each bind builds a fresh FilterItemAdapter seeded with a copy of the
 * filter's selected ids and its range bounds. The item adapter's callbacks write straight back
 * into that FilterModel, so the list given to updateFilters carries the user's edits.
 */
package filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.stan.xxnzg.R

/**
 * The filters sheet's rows: each filter's title, its values (check, radio or range rows that edit
 * the filter's selection in place) and a "view all" that opens the full list.
 */
class FiltersAdapter(private val listener: Listener) : RecyclerView.Adapter<FiltersAdapter.Holder>() {

    interface Listener {
        fun onItemClicked(position: Int, model: FilterModel)
        fun onAddClicked()
    }

    private var filters: ArrayList<FilterModel> = arrayListOf()

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    fun updateFilters(filters: ArrayList<FilterModel>) {
        this.filters = filters
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_group, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val filter = filters[position]
        holder.title.text = filter.title
        holder.viewAll.setOnClickListener { listener.onItemClicked(holder.adapterPosition, filter) }
        // A range filter shows one value whose name joins the current bounds, e.g. min 10 and max
        // 50 give "10,50", with the filter's typeId as its id.
        val values = if (filter.filterType() == app.common.utils.TestConstants.FilterType.RANGE)
            arrayListOf(NameId("${filter.getRangeMin()},${filter.getRangeMax()}", filter.typeId))
        else filter.selectedValues ?: arrayListOf()
        val items = FilterItemAdapter(position, filter.allowMultiple, filter.filterType(), values, object : FilterItemAdapter.Listener {
            override fun onItemChecked(filterId: Int, item: NameId, isChecked: Boolean) {
                // For single-choice or radio filters, every check or uncheck first empties the
                // selection, so at most one id stays selected.
                if (!filter.allowMultiple || filter.filterType() == app.common.utils.TestConstants.FilterType.RADIO) filter.selectedIds.clear()
                if (isChecked) filter.selectedIds[item.id] = item else filter.selectedIds.remove(item.id)
            }

            override fun onRangeSelected(filterId: Int, min: Int, max: Int, defaultMin: Int, defaultMax: Int) {
                filter.setRangeMin(min)
                filter.setRangeMax(max)
            }
        })
        // A copy, so the item adapter's selection map is separate from the filter's. The filter's
        // map changes only through onItemChecked.
        items.selectedItems = HashMap(filter.selectedIds)
        items.setSelectedMin(filter.getRangeMin())
        items.setSelectedMax(filter.getRangeMax())
        holder.values.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.values.adapter = items
    }

    override fun getItemCount() = filters.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_filter_title)
        val viewAll: TextView = view.findViewById(R.id.tv_view_all)
        val values: RecyclerView = view.findViewById(R.id.rv_filter_values)
    }
}
