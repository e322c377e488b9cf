/*
 * Shows every value of one store filter so the user can check values and apply them. onCreate
 * reads the title, the filter type, the filter id and the values already selected from the intent
 * and shows that selection at once. It then fetches the store's sort and filter options and fills
 * the list with the values of the filter whose id matches. Apply returns a copy of the adapter's
 * selection under SELECTED_IDS, with the POSITION it was given; Clear empties the selection; Close
 * finishes without setting a result.
 */
package co.classplus.app.ui.common.videostore.filters.allfilters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import co.classplus.app.data.model.base.NameId
import co.stan.xxnzg.R
import filters.FilterItemAdapter

/**
 * All values of one filter (EXTRA_TITLE, EXTRA_TYPE): the user checks them and applies, which
 * hands SELECTED_IDS (by id) and the row's POSITION back to the filters sheet.
 */
class AllFiltersActivity : AppCompatActivity() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroy() {
        // Disposing keeps the filter fetch from reaching the adapter after the screen is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_generic_filters_bottom_sheet)
        title = intent.getStringExtra("EXTRA_TITLE")
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val selected = intent.getSerializableExtra("SELECTED_IDS") as? HashMap<Int, NameId> ?: hashMapOf()
        // Case-insensitive, so "Radio" or "RADIO" also pick RADIO; any other value, or none, means
        // CHECK.
        val type = if (intent.getStringExtra("EXTRA_TYPE").equals("radio", true)) TestConstants.FilterType.RADIO else TestConstants.FilterType.CHECK
        val adapter = FilterItemAdapter(intent.getIntExtra("EXTRA_TYPE_ID", -1), true, type, ArrayList(selected.values),
            object : FilterItemAdapter.Listener {
                override fun onItemChecked(filterId: Int, item: NameId, isChecked: Boolean) {}
                override fun onRangeSelected(filterId: Int, min: Int, max: Int, defaultMin: Int, defaultMax: Int) {}
            })
        // A copy, so clearing or editing the adapter's selection leaves the map from the intent
        // untouched.
        adapter.selectedItems = HashMap(selected)
        findViewById<RecyclerView>(R.id.rvSyvoTia).apply { layoutManager = LinearLayoutManager(this@AllFiltersActivity); this.adapter = adapter }
        // every value of the filter, from the store's sort and filter options
        val dataManager = co.classplus.app.ClassplusApplication.getInstance().getDataManager()
        // An unmatched filter id or a response without data leaves the list as it was; a failure
        // only shows a toast.
        disposables.add(dataManager.getSortAndFilters(dataManager.accessToken, "storeSortAndFilter", 0)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model.data?.filterList?.firstOrNull { it.id == intent.getIntExtra("EXTRA_TYPE_ID", -1) }?.values?.let { adapter.updateData(true, it) }
            }, { android.widget.Toast.makeText(this, R.string.error_loading, android.widget.Toast.LENGTH_SHORT).show() }))
        findViewById<android.view.View>(R.id.close).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.clear_filters).setOnClickListener { adapter.selectedItems.clear(); adapter.notifyDataSetChanged() }
        findViewById<android.view.View>(R.id.btn_apply_filter).setOnClickListener {
            // Copied again, so the result holds the selection as it was at the moment of applying.
            setResult(Activity.RESULT_OK, Intent().putExtra("SELECTED_IDS", HashMap(adapter.selectedItems))
                .putExtra("POSITION", intent.getIntExtra("POSITION", -1)))
            finish()
        }
    }
}
