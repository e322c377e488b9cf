/*
 * Shows a paged list of courses for one store tab, with search, sort and filter controls. The tab
 * arrives as a parcelable argument read in onAttach. onCreateView injects the presenter, attaches
 * this view and starts a debounced search stream; onViewReady then builds the adapter, scroll
 * paging, sort popup and filter bottom sheet. Each fetch goes through presenter.fetchCourses,
 * mostly with the current sortId and the applied filter and category id sets, and showCourses and
 * showError render the outcome. Filter choices live in two pairs of sets: the selected sets follow
 * the checkboxes while the sheet is open and are copied into the applied sets only on Apply.
 */
package app.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.base.ui.BasePermissionFragment
import app.common.utils.TestConstants
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.ui.binding.FragmentCourseListBinding
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CourseListFragment : BasePermissionFragment(), CourseListView, CourseClickListener, View.OnClickListener {

    companion object {
        /**
         * The tab is stored under "param_tab", the same key onAttach reads it back from, so the
         * two strings must stay equal.
         */
        fun create(tab: TabModel) = CourseListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("param_tab", tab)
            }
        }
    }

    /**
     * Injected inside setupSearch through buildComponent().inject(this), so the presenter must not
     * be touched before onCreateView has run.
     */
    @Inject
    lateinit var presenter: Presenter<CourseListView>

    private lateinit var binding: FragmentCourseListBinding
    /**
     * Stays null until onViewReady, which is why every adapter call goes through a safe call.
     */
    private var adapter: CourseListAdapter? = null

    private var sortMenu: PopupMenu? = null
    private var filterDialog: BottomSheetDialog? = null
    /**
     * Null means no sort chosen; it holds the itemId of the picked sort menu item and is cleared
     * again by a swipe refresh.
     */
    private var sortId: Int? = null

    private var tabModel: TabModel? = null
    /**
     * Selected sets mirror the checkboxes of the open sheet; the applied sets below are what every
     * fetch sends.
     */
    private val selectedFilterIds = HashSet<Int>()
    private val selectedCategoryIds = HashSet<Int>()
    private val appliedFilterIds = HashSet<Int>()
    private val appliedCategoryIds = HashSet<Int>()
    private var searchDisposable: Disposable? = null
    private var searchSubject: PublishSubject<String>? = null
    private var filtersApplied = false

    /**
     * Clears any loaded courses and hides both the header and the empty-state layout, so only the
     * error container and its message remain.
     */
    override fun showError(message: String) {
        adapter?.clearCourses()
        binding.layoutHeader.visibility = View.GONE
        binding.layoutError.errorContainer.visibility = View.VISIBLE
        binding.layoutError.tvErrorMessage.text = message
        binding.layoutNoCourses.visibility = View.GONE
    }

    /**
     * Marks loading as finished first so the scroll listener may ask for the next page; a refresh
     * empties the list before this page is appended.
     */
    override fun showCourses(isRefresh: Boolean, courseList: CourseListModel.CourseList) {
        presenter.setLoading(false)
        if (isRefresh) adapter?.clearCourses()
        adapter?.addCourses(courseList.courses)

        // Uses the server total rather than the loaded count, e.g. totalCount 12 with 5 loaded
        // still shows "12 COURSES".
        binding.tvCourseCount.text = String.format("%d COURSES", courseList.totalCount)
        // Counts every course accumulated in the adapter, not just this page.
        val adapterSize: Int = adapter?.courseList?.size ?: 0
        if (adapterSize == 0) {
            // The header is hidden for an empty result only when no filters or categories are
            // applied; with filters applied it stays as it was.
            if (appliedFilterIds.isEmpty().and(appliedCategoryIds.isEmpty())) {
                binding.layoutHeader.visibility = View.GONE
            }
            binding.layoutNoCourses.visibility = View.VISIBLE
            binding.layoutError.errorContainer.visibility = View.GONE
        } else {
            // Brings the header back once courses exist, after an empty or error state hid it.
            if (binding.layoutHeader.visibility == View.INVISIBLE ||
                binding.layoutHeader.visibility == View.GONE
            )
                binding.layoutHeader.visibility = View.VISIBLE
            binding.layoutNoCourses.visibility = View.GONE
            binding.layoutError.errorContainer.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments tabModel stays null.
        arguments?.let {
            tabModel = it.getParcelable("param_tab")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCourseListBinding.inflate(inflater, container, false)
        // setupSearch injects the presenter and attaches this view, so it has to run here before
        // anything calls the presenter.
        binding.root.apply {
            setupSearch(this)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View) {
        // context!! throws if the fragment is not attached at this point.
        adapter = CourseListAdapter(context!!, ArrayList(), this)
        binding.rvCourses.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCourses.adapter = adapter
        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Despite its name this is the last visible position; paging starts when it is the
                // final item, e.g. position 19 in a list of 20.
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
                if (visibleItemCount + 1 != binding.rvCourses.adapter?.itemCount) return
                // Another page is requested only when no request is running and the presenter
                // reports more data; shouldClear false appends to the list.
                if (!presenter.isLoading()) {
                    if (presenter.hasMore()) {
                        presenter.fetchCourses(
                            false,
                            tabModel?.tabCategory,
                            sortId = sortId,
                            filters = appliedFilterIds,
                            categories = appliedCategoryIds
                        )
                    }
                }
            }
        })

        binding.ivFilter.setOnClickListener(this)

        binding.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }

        // With no sort data on the tab the sort icon keeps its layout visibility; an empty list
        // makes it INVISIBLE.
        tabModel?.sortData?.let {
            try {
                if (it.isNotEmpty()) {
                    if (it.size > 0) {
                        binding.ivSortType.visibility = View.VISIBLE
                        binding.ivSortType.setOnClickListener(this)
                        sortMenu = PopupMenu(context, binding.ivSortType)
                        for (i in 0 until it.size) {
                            val sortData = it[i]
                            // A null sort id throws here; the catch below logs it and the menu
                            // stays partly built.
                            sortMenu?.menu?.add(Menu.NONE, sortData.id!!, Menu.NONE, "${sortData.name}")
                            // An exclusive checkable group makes the sort options single choice.
                            sortMenu?.menu?.setGroupCheckable(Menu.NONE, true, true)
                            // The first option starts out checked, matching a null sortId.
                            if (i == 0) sortMenu?.menu?.findItem(sortData.id!!)?.isChecked = true
                        }
                        sortMenu?.setOnMenuItemClickListener { onSortItemSelected(it) }
                        sortMenu?.setOnDismissListener { onSortMenuDismiss(it) }
                    }
                } else {
                    binding.ivSortType.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // Builds the sheet once at start-up, or hides the filter icon when the tab has neither
        // filters nor categories.
        showFilterSheet()
    }

    /**
     * The checkbox tag carries the id; the clear-all link shows while either selected set holds
     * any id.
     */
    private fun onFilterChecked(parentView: View, buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.tag as Int
        if (isChecked) selectedFilterIds.add(id) else selectedFilterIds.remove(id)
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            parentView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            parentView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    /**
     * Same bookkeeping as onFilterChecked, for category checkboxes.
     */
    private fun onCategoryChecked(parentView: View, buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.tag as Int
        if (isChecked) selectedCategoryIds.add(id) else selectedCategoryIds.remove(id)
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            parentView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            parentView.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    /**
     * Feeds the debounced search stream; before setupSearch has run the subject is null and the
     * query is dropped.
     */
    fun publishSearchQuery(query: String) {
        searchSubject?.onNext(query)
    }

    fun showFilterSheet() {
        // With no filters and no categories the sheet is not built and filterDialog keeps its
        // earlier value.
        if ((tabModel?.filters as List<NameId>).size == 0 && (tabModel?.categories as List<NameId>).size == 0) {
            binding.ivFilter.visibility = View.INVISIBLE
            return
        }

        // A new dialog is created on every call, so show and dismiss listeners must be set again
        // afterwards, as openFilterDialog does.
        filterDialog = BottomSheetDialog(activity!!)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_n_options, null)

        // Clear-all visibility here follows the applied sets, while the checkbox callbacks later
        // switch it by the selected sets.
        if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
        if ((tabModel?.filters as List<NameId>).size == 0) {
            view.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }
        if ((tabModel?.categories as List<NameId>).size == 0) {
            view.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        view.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()

        for (i in 0 until (tabModel?.filters as List<NameId>).size) {
            val filter = (tabModel?.filters as List<NameId>)[i]
            // The sheet root is passed only for layout parameters; the row is added to ll_filters
            // below.
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, view as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = filter.name
            filterView.findViewById<CheckBox>(R.id.cb_filter).apply {
                tag = filter.id
                // The listener is set before isChecked, so restoring a checked box calls
                // onFilterChecked, which re-adds an id already present and updates clear-all.
                setOnCheckedChangeListener { buttonView, isChecked -> onFilterChecked(view, buttonView, isChecked) }
                isChecked = selectedFilterIds.contains(filter.id)
            }
            view.findViewById<LinearLayout>(R.id.ll_filters).addView(filterView)
        }

        for (i in 0 until (tabModel?.categories as List<NameId>).size) {
            val category = (tabModel?.categories as List<NameId>)[i]
            val filterView = layoutInflater.inflate(R.layout.layout_filter_item, view as ViewGroup, false)
            filterView.findViewById<TextView>(R.id.tv_filter).text = category.name
            filterView.findViewById<CheckBox>(R.id.cb_filter).apply {
                tag = category.id
                setOnCheckedChangeListener { buttonView, isChecked -> onCategoryChecked(view, buttonView, isChecked) }
                isChecked = selectedCategoryIds.contains(category.id)
            }
            view.findViewById<LinearLayout>(R.id.ll_categories).addView(filterView)
        }

        // Closing clears only the selected filter ids; applied sets stay, and nothing is
        // refetched.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            selectedFilterIds.clear()
            filterDialog?.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_heading).text = getString(R.string.filters_caps)
        view.findViewById<TextView>(R.id.tv_clear_all).text = getString(R.string.clear_all)
        // Unchecking each box also fires the checkbox listeners; applied sets and the list stay
        // unchanged until Apply is pressed.
        view.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            selectedFilterIds.clear()
            selectedCategoryIds.clear()

            val filtersLayout = view.findViewById<LinearLayout>(R.id.ll_filters)
            for (i in 0 until filtersLayout.childCount) {
                filtersLayout.getChildAt(i).findViewById<CheckBox>(R.id.cb_filter).isChecked =
                    false
            }

            val categoriesLayout = view.findViewById<LinearLayout>(R.id.ll_categories)
            for (i in 0 until categoriesLayout.childCount) {
                categoriesLayout.getChildAt(i).findViewById<CheckBox>(R.id.cb_filter).isChecked =
                    false
            }
            filtersApplied = false
        }
        // The applied sets are filled before dismiss, so the dismiss listener shows the filter
        // indicator from the new values; the list is then reloaded from scratch.
        view.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            appliedFilterIds.clear()
            appliedFilterIds.addAll(selectedFilterIds)
            appliedCategoryIds.clear()
            appliedCategoryIds.addAll(selectedCategoryIds)
            selectedFilterIds.clear()
            selectedCategoryIds.clear()
            filterDialog?.dismiss()
            presenter.fetchCourses(
                true,
                tabModel?.tabCategory,
                sortId = sortId,
                filters = appliedFilterIds,
                categories = appliedCategoryIds
            )
        }

        filterDialog?.setContentView(view)
    }

    fun setupSearch(view: View) {
        buildComponent().inject(this)
        presenter.attachView(this)
        // A fresh subject per call; the subscription prints any error, and an error ends the
        // RxJava stream, so later queries are ignored.
        searchSubject = PublishSubject.create()
        // Search queries are debounced before a new course list is requested
        searchDisposable = searchSubject?.debounce(750, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ query ->
                presenter.fetchCourses(
                    shouldClear = true,
                    tabCategory = tabModel?.tabCategory,
                    searchQuery = query,
                    sortId = sortId,
                    filters = appliedFilterIds,
                    categories = appliedCategoryIds
                )
            }, { it.printStackTrace() })
        setParentView2(view as ViewGroup)
    }

    /**
     * Routes taps on the filter and sort icons; any other view id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_filter -> openFilterDialog()

            R.id.iv_sortType -> {
                // The sort icon is tinted primary while the popup is open; onSortMenuDismiss
                // restores the secondary tint.
                binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                sortMenu?.show()
            }
        }
    }

    /**
     * Analytics failures are swallowed so that navigation to the course always happens.
     */
    override fun openCourseDetails(courseBaseModel: CourseBaseModel) {
        try {
            val properties = HashMap<String, Any>()
            properties["course_id"] = courseBaseModel.id
            courseBaseModel.name?.let { properties["course_name"] = it }
            properties["course_price"] = courseBaseModel.price
            // Store owners get PURCHASED or NEW by the purchased flag; others get a status only
            // when isOwn() is 0, IMPORTED when reselling is YES.
            if (presenter.isStoreOwner()) {
                val purchased = (courseBaseModel.isPurchased() == TestConstants.YesNo.YES.value)
                properties["course_status"] = if (purchased) "PURCHASED" else "NEW"
            } else {
                if (courseBaseModel.isOwn() == 0) {
                    val nonImported = courseBaseModel.isReselling() != TestConstants.YesNo.YES.value
                    properties["course_status"] = if (nonImported) "NON-IMPORTED" else "IMPORTED"
                }
            }
            // The payable amount is divided by 100, e.g. 49900 is logged as 499.0.
            properties["final_amount"] = courseBaseModel.totalPayableAmount / 100.0f
            properties["screen_name"] = "course"
            AnalyticsTracker.logEvent("course_overview_from_listing", properties, requireContext())
        } catch (e: Exception) {
        }
        // Opens the details screen through a deeplink carrying the course id and name.
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.screen = "COURSE_DETAILS"
        deeplinkModel.paramOne = "${courseBaseModel.id}"
        deeplinkModel.paramTwo = courseBaseModel.name
        DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel)
    }

    /**
     * Seeds the selected sets from the applied ones so a reopened sheet shows the filters in
     * force, then rebuilds the sheet with those checks.
     */
    fun openFilterDialog() {
        selectedFilterIds.clear()
        selectedFilterIds.addAll(appliedFilterIds)
        selectedCategoryIds.clear()
        selectedCategoryIds.addAll(appliedCategoryIds)
        showFilterSheet()
        filterDialog?.setOnShowListener { onFilterDialogShow(it) }
        filterDialog?.setOnDismissListener { onFilterDialogDismiss(it) }
        filterDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Fetches only while the permission-requested flag is unset, then sets it, so later
        // resumes do not reload.
        if (!isPermissionRequested()) {
            presenter.fetchCourses(
                shouldClear = false,
                tabCategory = tabModel?.tabCategory,
                sortId = sortId,
                filters = appliedFilterIds,
                categories = appliedCategoryIds
            )
            setPermissionRequested(true)
        }
    }

    /**
     * Completes the search subject and disposes its subscription before detaching the presenter,
     * so no debounced query reaches a detached view.
     */
    override fun onDestroy() {
        searchSubject?.onComplete()
        searchDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Tints the filter icon primary while the sheet is shown.
     */
    private fun onFilterDialogShow(dialog: DialogInterface) {
        if (selectedFilterIds.isEmpty() && selectedCategoryIds.isEmpty()) {
            filtersApplied = false
        }
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
    }

    /**
     * The indicator follows the applied sets, not the selected ones, so closing without Apply
     * keeps the previous state.
     */
    private fun onFilterDialogDismiss(dialog: DialogInterface) {
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))
        if (appliedFilterIds.isNotEmpty() || appliedCategoryIds.isNotEmpty()) {
            filtersApplied = true
            binding.filterIndicator.visibility = View.VISIBLE
        } else {
            filtersApplied = false
            binding.filterIndicator.visibility = View.GONE
        }
    }

    /**
     * This fetch sends no sort, filters or categories.
     */
    override fun onPauseAction() {
        presenter.fetchCourses(shouldClear = false, tabCategory = tabModel?.tabCategory)
        setPermissionRequested(true)
    }

    /**
     * Resets sort and applied filters, checks the first sort option and shows its title, then
     * reloads from scratch.
     */
    private fun onSwipeRefresh() {
        sortId = null
        appliedFilterIds.clear()
        appliedCategoryIds.clear()
        val menu = sortMenu?.menu
        if (menu != null) {
            if (menu.size() > 0) {
                val menuItem = menu.getItem(0)
                menuItem?.isChecked = true
                binding.tvSortType.text = menuItem?.title
            }
        }
        // Both sets were just cleared, so this always hides the indicator.
        if (appliedFilterIds.isEmpty() && appliedCategoryIds.isEmpty()) {
            binding.filterIndicator.visibility = View.GONE
        } else {
            binding.filterIndicator.visibility = View.VISIBLE
        }
        presenter.fetchCourses(true, tabModel?.tabCategory)
        // The spinner is stopped right away rather than when the response arrives.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onSortItemSelected(item: MenuItem?): Boolean {
        // Choosing the current sort again does nothing; returning true marks the click as handled.
        if (sortId != item?.itemId) {
            sortId = item?.itemId
            // An empty title leaves the label and check mark alone, but the list is still
            // re-fetched with the new sortId.
            if (!TextUtils.isEmpty(item?.title)) {
                binding.tvSortType.text = item?.title
                item?.isChecked = true
            }
            presenter.fetchCourses(
                shouldClear = true,
                tabCategory = tabModel?.tabCategory,
                sortId = sortId,
                filters = appliedFilterIds,
                categories = appliedCategoryIds
            )
        }
        return true
    }

    /**
     * Restores the secondary tint set while the sort popup was open.
     */
    private fun onSortMenuDismiss(menu: PopupMenu) {
        binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorSecondaryText))
    }
}
