/*
 * Loads the presenter's store courses into a paged list, starting over from the first page on
 * every search keystroke or applied filter, and adding a page when the list can't scroll further
 * down. Filter choices live in filters; each request turns those with picks into the query map,
 * and the filter sheet gets copies so that only onApply changes them. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package app.coupon

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.ui.CouponCourseAdapter
import app.ui.binding.CouponCourseDetailsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.stan.xxnzg.R
import filters.FilterModel
import filters.FiltersBottomSheet
import filters.SortAndFiltersModel

/**
 * The store courses a coupon applies to, searched by name and narrowed by the store's filters
 * (the filters sheet, on the options the presenter fetches); each applied filter goes to the
 * course request under its id, with its picked value ids ("[1,2]").
 */
class CouponCoursesActivity : BaseActivity(), CouponCourseView, FiltersBottomSheet.OnFiltersAppliedListener {

    lateinit var presenter: CouponCourseContract<CouponCourseView>
    lateinit var binding: CouponCourseDetailsBinding
    private lateinit var adapter: CouponCourseAdapter
    /**
     * The applied filters; empty until the sheet's first onApply, so the first loads send no
     * filter.
     */
    private var filters = arrayListOf<FilterModel>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide() // the screen's own toolbar stands in its place
        binding = CouponCourseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = ClassplusApplication.getInstance().graph.get(CouponCoursePresenter::class.java) as CouponCourseContract<CouponCourseView>
        (presenter as CouponCoursePresenter<CouponCourseView>).onAttach(this)
        binding.toolbar.setTitle(R.string.eligible_courses)
        adapter = CouponCourseAdapter(this)
        binding.coursesList.layoutManager = LinearLayoutManager(this)
        binding.coursesList.adapter = adapter
        binding.coursesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll event at the bottom; load(false) drops the repeats while a
                // page is loading or when no more pages remain.
                if (!recyclerView.canScrollVertically(1)) load(false)
            }
        })
        binding.searchInput.doAfterTextChanged { load() }
        // Asks the presenter with 0; fetched options come back to onFiltersFetched, which opens
        // the filter sheet.
        binding.tagLayout.setOnClickListener { presenter.applySortAndFilter(0) }
        binding.button.setOnClickListener { finish() }
        load()
    }

    private fun load() = load(true)

    private fun load(reset: Boolean) {
        // A fresh load always goes; a next page goes only when none is in flight and the last one
        // said more exist.
        if (!reset && (presenter.loading || !presenter.hasMore)) return
        val query = HashMap<String, String>()
        // Filters without picks are left out; the key is the filter's typeId and the value the
        // text form of its picked ids in sorted order, so the same picks always give the same
        // value.
        for (filter in filters) if (filter.selectedIds.isNotEmpty()) query[filter.typeId.toString()] = filter.selectedIds.keys.sorted().toString()
        // The sort map is always empty and the extra params null here.
        presenter.loadCourses(reset, binding.searchInput.text?.toString()?.trim(), query, HashMap(), null)
    }

    override fun onFiltersFetched(sortAndFiltersModel: SortAndFiltersModel) {
        // the fetched options, with what is applied already kept selected
        val fetched = arrayListOf<FilterModel>()
        for (filter in sortAndFiltersModel.data?.filterList ?: arrayListOf()) {
            // A filter never applied starts with no picks; one applied before starts with a copy
            // of its picks, so edits in the sheet don't reach filters until onApply.
            val applied = filters.firstOrNull { it.typeId == filter.id }?.selectedIds ?: hashMapOf()
            fetched.add(FilterModel(filter.id, filter.title, filter.type, filter.values ?: arrayListOf(), HashMap(applied)))
        }
        FiltersBottomSheet().apply {
            setFilters(fetched)
            setListener(this@CouponCoursesActivity)
        }.show(supportFragmentManager, "filters")
    }

    override fun onApply(filters: ArrayList<FilterModel>) {
        this.filters = filters
        // The dot shows when at least one filter has a pick.
        binding.dotView.visibility = if (filters.any { it.selectedIds.isNotEmpty() }) View.VISIBLE else View.GONE
        load()
    }

    override fun onCoursesFetched(reset: Boolean, model: CourseListModel) {
        // the store's courses are the org's own
        val org = CoursesModel.CreatedBy(ClassplusApplication.getInstance().getDataManager().organizationDetails?.orgName)
        // Each course becomes a coupon course row with the org's name as its creator; a null
        // course list adds no rows.
        val courses = ArrayList((model.courseList.courses ?: arrayListOf()).map {
            CoursesModel(it.id.toString(), it.name, it.price, it.discount, it.thumbnail, org)
        })
        if (reset) adapter.setCourses(courses) else adapter.addCourses(courses)
        // The count is the server's total, not the number of rows loaded so far.
        binding.selectedCountText.text = resources.getQuantityString(R.plurals.x_courses, model.courseList.totalCount, model.courseList.totalCount)
        // The empty view follows the adapter's whole list, so an empty next page leaves earlier
        // rows showing.
        binding.noContentLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCouponCreated(result: CouponBaseModel?) = Unit

    override fun onCouponCoursesUpdated(result: CouponBaseModel?) = Unit

    override fun showError(messageId: Int) = showToast(getString(messageId))

    override fun onDestroy() {
        (presenter as CouponCoursePresenter<CouponCourseView>).onDetach()
        super.onDestroy()
    }
}
