/*
 * Shows a RecyclerView list of header rows and selectable country rows, and narrows it with a text
 * filter. countryListSearch is the full source and countryList is what is displayed. The filter
 * builds a new list from the source, and publishResults swaps that list into countryList.
 * resetCountryList points countryList back at the source. Row kind comes from isHeader, and a tap
 * on a country row passes the displayed item to the CountryListener.
 */
package signup

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.signups.CountryResponse
import co.stan.xxnzg.R
import app.common.utils.AppUtils
import app.common.utils.ViewUtils

/**
 * countryList is replaced on each filter result and on reset, while countryListSearch is only
 * read, so every search starts from the full set.
 */
class CountryAdapter(
    private var context: Context,
    private var countryList: ArrayList<CountryResponse>,
    private var countryListSearch: ArrayList<CountryResponse>,
    private var countryListListner: CountryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {}

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Per Filter's contract this runs off the main thread. A numeric query such as "91" is
             * passed to AppUtils.matchesQuery against countryISO, and any other query against
             * countryname; header rows are tested the same way.
             */
            protected override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val tempList: ArrayList<CountryResponse> = ArrayList()
                // A null constraint leaves values null, so publishResults keeps the current list;
                // an empty source yields an empty list, which clears the display.
                constraint?.let {
                    if (countryListSearch.isNotEmpty()) {
                        countryListSearch.forEach {
                            if (ViewUtils.isNumeric(constraint)) {
                                if (AppUtils.matchesQuery(it.countryISO, constraint.toString())) {
                                    tempList.add(it)
                                }
                            } else {
                                if (AppUtils.matchesQuery(it.countryname, constraint.toString())) {
                                    tempList.add(it)
                                }
                            }
                        }
                    }
                    filterResults.values = tempList
                }
                return filterResults
            }

            /**
             * Casts back the list built in performFiltering and redraws every row, since the
             * filter reports no per-row changes.
             */
            protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (results.values != null) {
                    countryList = results.values as ArrayList<CountryResponse>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Assigns the source list itself, not a copy, so both fields refer to the same list until the
     * next filter result replaces countryList.
     */
    fun resetCountryList() {
        countryList = countryListSearch
        notifyDataSetChanged()
    }

    inner class DefaultViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_countryInitial)
        }
    }

    inner class NormalViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_country_name)
            itemView.setOnClickListener { view -> onItemClick(this, this@CountryAdapter, view) }
        }

        private fun onItemClick(holder: NormalViewHolder, adapter: CountryAdapter, view: View?) {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) when the row is no longer bound to
            // a position, and indexing with it would throw.
            if (holder.adapterPosition == -1) return
            // Reads countryList at tap time, so after filtering the listener gets the item as
            // currently shown.
            adapter.countryListListner.onCountrySelected(adapter.countryList[holder.adapterPosition])
        }
    }

    fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because onBindViewHolder routes only type-2 holders here, and
        // onCreateViewHolder builds DefaultViewHolder only for type 2.
        val defaultViewHolder = holder as DefaultViewHolder
        val countryResponse = countryList[position]
        defaultViewHolder.textView.text = countryResponse.countryname
    }

    override fun getItemCount(): Int {
        return this.countryList.size
    }

    // 2 = section header row, 1 = country row
    override fun getItemViewType(position: Int): Int {
        // Example: an item whose isHeader is true gives 2 and is inflated from
        // item_country_header; any other item gives 1.
        return this.countryList[position].isHeader.let { if (it) 2 else 1 }
    }

    @SuppressLint("SetTextI18n")
    fun bindNormalViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val normalViewHolder = holder as NormalViewHolder
        val countryResponse = countryList[position]
        // Rows missing a name or an ISO value are hidden instead of being shown with blanks; a
        // recycled row is shown again for a complete country.
        if (TextUtils.isEmpty(countryResponse.countryname) || TextUtils.isEmpty(countryResponse.countryISO)) {
            normalViewHolder.textView.visibility = View.GONE
        } else {
            normalViewHolder.textView.visibility = View.VISIBLE
            // SetTextI18n is suppressed because this text is concatenated from model fields rather
            // than taken from a string resource.
            normalViewHolder.textView.text =
                "${countryResponse.countryFlag}   ${countryResponse.countryname} (${countryResponse.countryISO})"
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> bindNormalViewHolder(holder, position)
            2 -> bindHeaderViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> NormalViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
            )
            2 -> DefaultViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_country_header, parent, false)
            )
            else -> throw IllegalArgumentException()
        }
    }

    interface CountryListener {
        fun onCountrySelected(countryResponse: CountryResponse)
    }
}
