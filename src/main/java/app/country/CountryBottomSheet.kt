/*
 * Builds a country picker as a bottom sheet dialog. setupContent inflates the layout, fills the
 * row for the currently selected country, and puts a CountryAdapter over countryResponses with
 * this sheet as its listener. bindSearchListeners then makes the SearchView take the full row and
 * hides the label and current-country row while searching. Each search keystroke filters the
 * adapter. Picking a list row or tapping the current-country row dismisses the sheet and then
 * reports the country through CountrySelectionListener. The content is set only in setupContent,
 * so it has to run before the sheet is shown.
 */
package app.country

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.signups.CountryResponse
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import signup.CountryAdapter

class CountryBottomSheet(
    context: Context,
    var selectedCountry: CountryResponse,
    val countryResponses: ArrayList<CountryResponse>,
    private var countryBottomSheetListner: CountrySelectionListener
) : BottomSheetDialog(context),
    CountryAdapter.CountryListener {

    /**
     * Called by CountryAdapter when a row is picked. The sheet is dismissed before the caller is
     * told, the same order used for the current-country row.
     */
    override fun onCountrySelected(countryResponse: CountryResponse) {
        dismiss()
        countryBottomSheetListner.onCountryChosen(countryResponse)
    }

    fun bindSearchListeners(
        searchView: SearchView,
        tvSearch: TextView,
        adapter: CountryAdapter,
        llCurrentCountry: LinearLayout
    ) {

        // Widens the search field to the whole row and hides the label and current-country row, so
        // the filtered list has the space.
        fun onSearchOpened() {
            (searchView.layoutParams as LinearLayout.LayoutParams).width =
                ViewGroup.LayoutParams.MATCH_PARENT

            tvSearch.visibility = View.GONE
            llCurrentCountry.visibility = View.GONE
        }

        // Restores the collapsed layout. Returning false leaves SearchView's default close
        // handling (clearing and collapsing) in place.
        fun onSearchClosed(): Boolean {
            (searchView.layoutParams as LinearLayout.LayoutParams).width =
                ViewGroup.LayoutParams.WRAP_CONTENT

            tvSearch.visibility = View.VISIBLE
            llCurrentCountry.visibility = View.VISIBLE
            return false
        }

        // The label acts as a second entry point to the search, but only while the SearchView is
        // still collapsed to its icon.
        fun onSearchIconClicked() {
            if (searchView.isIconified) {
                tvSearch.visibility = View.GONE
                searchView.isIconified = false
            }
        }

        searchView.setOnSearchClickListener { onSearchOpened() }
        searchView.setOnCloseListener { onSearchClosed() }
        tvSearch.setOnClickListener { onSearchIconClicked() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing. Results are already filtered as the user types.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change, including an empty or null query, is handed to the adapter's
                // Filter.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    fun setupContent() {
        val contentView: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_country_picker, null)

        val rv = contentView.findViewById<RecyclerView>(R.id.rv_country)
        val closeBtn = contentView.findViewById<ImageView>(R.id.iv_close)

        val searchView = contentView.findViewById<SearchView>(R.id.search_view)
        val tvSearch = contentView.findViewById<TextView>(R.id.tv_search)
        val tvCountryName = contentView.findViewById<TextView>(R.id.tv_country_name)
        val llCurrentCountry = contentView.findViewById<LinearLayout>(R.id.ll_current_country)

        // Shown only when flag, name and ISO code are all present
        val countryName = if (selectedCountry.getCountryFlag().isNullOrEmpty()
            .not() && selectedCountry.getCountryname().isNullOrEmpty().not() && selectedCountry.getCountryISO().isNullOrEmpty().not()) {
            "${selectedCountry.getCountryFlag()}   ${selectedCountry.getCountryname()} (${selectedCountry.getCountryISO()})"

        } else {
            // With null the row shows no text, but its click listener below is still set.
            null
        }
        tvCountryName.text = countryName

        // search_plate is the appcompat view behind the query text. The hard cast throws if that
        // id is not in the inflated SearchView.
        val searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_plate) as View
        searchPlate.setBackgroundColor(
            ContextCompat.getColor(
                context,
                co.stan.xxnzg.R.color.white
            )
        )

        // Reports selectedCountry again even though it is unchanged, so the caller gets a callback
        // for keeping the current choice.
        tvCountryName.setOnClickListener {
            dismiss()
            countryBottomSheetListner.onCountryChosen(selectedCountry)
        }

        val adapter = CountryAdapter(context, countryResponses, countryResponses, this)

        bindSearchListeners(searchView, tvSearch, adapter, llCurrentCountry)

        rv.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        rv.setAdapter(adapter)
        setContentView(contentView)

        closeBtn.setOnClickListener {
            dismiss()
        }

        // With nested scrolling off, the list's scrolls are not dispatched to the bottom sheet
        // behaviour as nested scrolls.
        rv.setNestedScrollingEnabled(false)
    }

    /**
     * Implemented by the caller, and called only after the sheet has been dismissed.
     */
    interface CountrySelectionListener {
        fun onCountryChosen(countryResponse: CountryResponse)
    }

}
