/*
 * Shows a student's, or a selected ward's, batches in a paged list. It adds a debounced search, a
 * two-option sort menu, pull-to-refresh and a dialog for requesting a batch by its code. UI
 * actions call BatchListViewModel.fetchBatches or requestBatch, and the LiveData observers
 * registered in observeViewModel feed results back into the adapter, the count label and the
 * empty-state views. The current sortField is shared state that every fetch path reads, so scroll
 * paging, search and refresh all keep the chosen order. onCreateView must inject dependencies and
 * create the view model before onViewReady wires listeners and observers; onPauseAction then runs
 * the first full fetch.
 */
package app.student.batches

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.ApiException
import app.base.ui.BaseFragment
import app.base.ui.ResourceStatus
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.stan.xxnzg.R
import app.ui.binding.BatchListBinding
import app.ui.binding.LayoutBatchBinding
import app.common.utils.DeeplinkNavigator
import app.dialog.InputDialogFragment
import events.BatchEvent
import listeners.DialogListener
import app.common.extensions.gt
import app.common.extensions.toVisibility
import java.util.Locale
import java.util.concurrent.TimeUnit

class StudentBatchesFragment : BaseFragment() {

    /**
     * The host activity must implement this empty interface, or onAttach throws.
     */
    interface OnInteractionListener

    companion object Factory {

        /**
         * Stores both values under string keys in the arguments bundle; putString accepts null, so
         * either value may be absent.
         */
        fun newInstance(batchCode: String?, openTab: String?) =
                StudentBatchesFragment().apply {
                    val args = Bundle()
                    args.putString("param_batch_code", batchCode)
                    args.putString("param_open_tab", openTab)
                    arguments = args
                }

        /**
         * Like newInstance, but also stores TO_PERFORM_API_WORK. onAttach copies it into
         * hasPendingAction, which lets onViewReady start the first fetch even when the fragment is
         * not visible.
         */
        fun newInstanceWithApiWork(batchCode: String?, openTab: String?, performApiWork: Boolean) =
                StudentBatchesFragment().apply {
                    val args = Bundle()
                    args.putString("param_batch_code", batchCode)
                    args.putString("param_open_tab", openTab)
                    args.putBoolean("TO_PERFORM_API_WORK", performApiWork)
                    arguments = args
                }
    }

    /**
     * Server sort key. Only "createdAt" (the default, shown as recently added) and "batchName" are
     * ever assigned, and every fetch passes it along.
     */
    private var sortField: String = "createdAt"

    private var interactionListener: OnInteractionListener? = null
    /**
     * Holds the search debounce subscription; setupSearch recreates it and onDestroy disposes it.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private var eventDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Receives every search text change; the stream is debounced before it reaches fetchBatches.
     */
    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null
    private var sortMenu: PopupMenu? = null
    /**
     * Created once in createBatchCodeDialog and reused for every later show.
     */
    private var batchCodeDialog: InputDialogFragment? = null

    private lateinit var viewModel: BatchListViewModel
    private var batchesAdapter: BatchesAdapter? = null
    private lateinit var binding: BatchListBinding
    private lateinit var layoutBatchBinding: LayoutBatchBinding

    /**
     * A host that does not implement OnInteractionListener gets a RuntimeException. When arguments
     * exist, a missing flag reads as false; with no arguments, hasPendingAction keeps its previous
     * value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInteractionListener) {
            interactionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        arguments?.let {
            hasPendingAction = it.getBoolean("TO_PERFORM_API_WORK", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchListBinding.inflate(inflater, container, false)
        val view: View = binding.root
        layoutBatchBinding = binding.layoutBatch
        // Must run before ViewModelProvider below, because injection supplies vmFactory. The view
        // model is scoped to this fragment.
        injectDependencies(view)

        viewModel = ViewModelProvider(this, vmFactory)[BatchListViewModel::class.java]

        return view
    }

    override fun onViewReady(view: View) {
        layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE

        // Both branches hide the same three views and differ only in the empty-state message; the
        // ward message is used for a logged-in parent with a selected ward. updateBatches shows
        // sort and search again once any batch is loaded.
        if (viewModel.isParentLoggedIn() && viewModel.hasSelectedWard()) {
            layoutBatchBinding.rlOrView.visibility = View.GONE
            layoutBatchBinding.llSortType.visibility = View.GONE
            layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
            layoutBatchBinding.tvNoBatchText.setText(R.string.your_ward_not_added_to_batch)
        } else {
            layoutBatchBinding.layoutSearchContainer.visibility = View.GONE
            layoutBatchBinding.llSortType.visibility = View.GONE
            layoutBatchBinding.rlOrView.visibility = View.GONE
            layoutBatchBinding.tvNoBatchText.setText(R.string.label_no_batches_to_display)
        }

        layoutBatchBinding.rvBatches.setHasFixedSize(true)
        layoutBatchBinding.rvBatches.layoutManager = LinearLayoutManager(getActivity())
        batchesAdapter = BatchesAdapter(requireContext(), ArrayList())
        batchesAdapter?.setListener(object : BatchesAdapter.OnItemClickListener {

            override fun onBatchClick(batch: BatchesListingModel.BatchNew) {
                openBatchDetails(batch)
            }
        })
        layoutBatchBinding.rvBatches.adapter = batchesAdapter

        // Infinite scroll. When the last visible position is the adapter's last item (position 19
        // with 20 items), it requests the next page with the current query and sort. Nothing is
        // requested while a load is running or when the view model reports no more pages.
        layoutBatchBinding.rvBatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.layoutManager != null) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastItemPos = layoutManager.findLastVisibleItemPosition()
                    val adapter = recyclerView.adapter
                    if (adapter != null) {
                        if (lastItemPos + 1 == adapter.itemCount) {
                            if (!viewModel.loading) {
                                if (viewModel.hasMore) {
                                    viewModel.fetchBatches(false, layoutBatchBinding.searchView.query.toString(), sortField)
                                }
                            }
                        }
                    }
                }
            }
        })

        val swipeView = binding.refreshLayout

        swipeView.setOnRefreshListener {
            onRefresh()
        }

        setupSearch()
        setupSortMenu()
        createBatchCodeDialog()
        setupClickListeners()
        observeViewModel()
        layoutBatchBinding.bViewStudyMaterial.visibility = View.VISIBLE
        layoutBatchBinding.banner.visibility = View.VISIBLE

        // The first fetch runs when a pending action was requested or the fragment is visible. It
        // is skipped if onPauseAction already set isPermissionRequested.
        if ((hasPendingAction || isVisible) && !isPermissionRequested) {
            onPauseAction()
        }

        subscribeToEvents()
    }

    /**
     * Progress is shown through the swipe-refresh spinner rather than a dialog. The LOADING, ERROR
     * and SUCCESS states from the observers toggle it through these overrides.
     */
    override fun dismissProgressDialog() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showProgressDialog() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun isProgressShowing(): Boolean {
        return !binding.refreshLayout.isRefreshing
    }

    /**
     * Disposes both Rx subscriptions and completes the search subject, so no debounced query can
     * reach fetchBatches after teardown.
     */
    override fun onDestroy() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }

        if (eventDisposable != null && !eventDisposable!!.isDisposed) {
            eventDisposable?.dispose()
        }

        searchSubject?.onComplete()
        interactionListener = null
        super.onDestroy()
    }

    /**
     * Collapses the search view and restores the search label before opening the details screen.
     * The batch code and created date are passed as extras.
     */
    private fun openBatchDetails(bn: BatchesListingModel.BatchNew) {
        layoutBatchBinding.tvSearch.visibility = View.VISIBLE
        layoutBatchBinding.searchView.onActionViewCollapsed()
        val intent = Intent(activity, StudentBatchDetailsActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", bn.getBatchCode())
        intent.putExtra("PARAM_CREATED_DATE", bn.createdDate)
        startActivity(intent)
    }

    /**
     * Returns early when the view model does not exist yet. Otherwise it resets the sort label to
     * match sortField, reloads from the first page with an empty query, and sets
     * isPermissionRequested so onViewReady does not fetch a second time.
     */
    override fun onPauseAction() {
        if (!::viewModel.isInitialized) {
            return
        }

        val isBatchSort = sortField == "batchName"

        if (isBatchSort) {
            layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)
        } else {
            layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)
        }

        viewModel.fetchBatches(true, "", sortField)

        this.isPermissionRequested = true
    }

    private fun onRefresh() {
        if (!isProgressShowing()) {
            layoutBatchBinding.tvSortType.setText(if (sortField == "batchName") R.string.sort_by_batch_name else R.string.sort_by_recently_added)

            if (::viewModel.isInitialized) {
                // If the search box still holds text while collapsed, it is expanded so the kept
                // text stays visible. The reload below still sends an empty query.
                if (!TextUtils.isEmpty(layoutBatchBinding.searchView.getQuery())) {
                    if (layoutBatchBinding.searchView.isIconified) {
                        layoutBatchBinding.tvSearch.visibility = View.GONE
                        layoutBatchBinding.searchView.isIconified = false
                    }
                }

                viewModel.fetchBatches(true, "", sortField)
            }
        }
    }

    /**
     * The left button clears the prefill and dismisses. The right button ignores empty input and
     * leaves the dialog open. Otherwise it lowercases the code with the default locale, hides the
     * keyboard, sends requestBatch and dismisses. The outcome arrives through the getBatchRequest
     * observer.
     */
    fun createBatchCodeDialog() {
        batchCodeDialog = InputDialogFragment.newInstance(getString(R.string.enter_batch_code), getString(R.string.cancel), getString(R.string.ok), getString(R.string.fragment_overview_id_tv_batch_code_text), false, null)
        batchCodeDialog?.setListener(object : DialogListener {

            override fun onLeftOptionClicked(text: String) {
                batchCodeDialog?.setPreFillMessage("")
                batchCodeDialog?.dismiss()
            }

            override fun onRightOptionClicked(text: String) {
                if (!TextUtils.isEmpty(text)) {
                    batchCodeDialog?.setPreFillMessage("")
                    hideKeyboard()
                    viewModel.requestBatch(text.lowercase(Locale.getDefault()))
                    batchCodeDialog?.dismiss()
                }
            }
        })
    }

    fun setupSortMenu() {
        // The popup is anchored to the sort row, and item clicks go to onSortItemSelected.
        sortMenu = PopupMenu(activity, layoutBatchBinding.llSortType)
        sortMenu?.menuInflater?.inflate(R.menu.menu_batches_sort_student, sortMenu?.menu)
        sortMenu?.setOnMenuItemClickListener { onSortItemSelected(it) }
    }

    fun setupSearch() {
        layoutBatchBinding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate).setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white))

        // Disposes any earlier composite before creating a new one, so a second setupSearch call
        // does not leave two debounce subscriptions feeding fetchBatches.
        disposables?.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()

        searchSubject = io.reactivex.subjects.PublishSubject.create()
        // Waits 750 ms after the last change before fetching the first page. Typing "math" quickly
        // therefore sends one request for "math" instead of four. Results are handled on the main
        // thread. An error is only printed, and under Rx rules it ends this subscription.
        disposables?.add(searchSubject!!
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ responseString: String -> viewModel.fetchBatches(true, responseString, sortField) }) { throwable: Throwable -> throwable.printStackTrace() })

        layoutBatchBinding.searchView.setOnCloseListener {
            onSearchClosed()
            // Returning false lets SearchView carry out its default close behaviour.
            return@setOnCloseListener false
        }

        layoutBatchBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does not fetch directly, because text changes already flow through
                // the debounce subject.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                forwardNext(newText)
                // Every change is forwarded, including clearing the box to empty, which fetches
                // the unfiltered list.
                return true
            }
        })

        layoutBatchBinding.searchView.setOnSearchClickListener {
            onSearchOpened()
        }

        layoutBatchBinding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus: Boolean ->
            onSearchFocusChanged(hasFocus)
        }
    }

    fun setupClickListeners() {
        // The sort row opens the popup, the study-material button opens a deeplink, and tapping
        // the search area expands the search view.
        layoutBatchBinding.llSortType.setOnClickListener {
            onSortClick()
        }

        layoutBatchBinding.bViewStudyMaterial.setOnClickListener {
            openDeeplink()
        }

        layoutBatchBinding.layoutSearch.setOnClickListener {
            expandSearch()
        }
    }

    fun observeViewModel() {
        // LOADING shows the spinner, and ERROR or SUCCESS hides it. An error message appears only
        // when the error is an ApiException holding a retrofit exception; any other error is
        // silent. A success carries a pair: the page, and a flag passed through to addBatches.
        viewModel.getBatches().observe(viewLifecycleOwner) { res ->
            when(res.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    if (res.error is ApiException && (res.error as ApiException).retrofitException != null)
                        onError((res.error as ApiException).retrofitException?.errorMessage())
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    res.data?.let { data ->
                        data.first?.let { updateBatches(it, data.second) }
                    }
                }
                else -> {}
            }
        }

        // For a join-by-code request, success shows the server's message as a short toast when
        // data is present.
        viewModel.getBatchRequest().observe(viewLifecycleOwner) { res ->
            when(res.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    if (res.error is ApiException && (res.error as ApiException).retrofitException != null)
                        onError((res.error as ApiException).retrofitException?.errorMessage())
                }
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    if (res.data != null)
                        Toast.makeText(requireContext(), res.data?.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    fun showBatchCodeDialog() {
        // Shows the dialog only when it exists and is not already added, so repeated taps do not
        // add the same instance twice.
        if (batchCodeDialog != null && !batchCodeDialog!!.isAdded) {
            batchCodeDialog!!.show(childFragmentManager, InputDialogFragment.TAG)
        }
    }

    fun openDeeplink() {
        // Builds a deeplink to the "FREE_STUDY_MATERIAL" screen and passes the current user's type
        // to DeeplinkNavigator along with it.
        val model = DeeplinkModel()
        model.screen = "FREE_STUDY_MATERIAL"

        DeeplinkNavigator.navigate(
            requireContext(),
            model,
            viewModel.getCurrentUser().type
        )
    }

    fun subscribeToEvents() {
        // Disposes any earlier bus subscription first. Every bus emission then goes to
        // onRefreshEvent.
        eventDisposable?.dispose()
        eventDisposable = io.reactivex.disposables.CompositeDisposable()
        val rxBus = (requireActivity().applicationContext as ClassplusApplication).getRxBus().toObservable()
        eventDisposable = rxBus.subscribe { onRefreshEvent(it) }
    }

    private fun onRefreshEvent(`object`: Any?) {
        // Only a BatchEvent triggers a reload, through onPauseAction, which restarts from the
        // first page with an empty query. Other events are ignored.
        if (`object` is BatchEvent) {
            onPauseAction()
        }
    }

    /**
     * Appends the page and passes b1 through to the adapter unchanged. A null total count hides
     * the count label through the -1 sentinel. The empty state follows the adapter's item count
     * after the append. Sort and search are revealed once any item exists, but this method never
     * hides them again. A null tbn only shows the empty state and leaves the list untouched.
     */
    private fun updateBatches(tbn: BatchesListingModel.TotalBatchesNew?, b1: Boolean?) {
        if (tbn != null) {

            val batchList = tbn.getBatchList()
            if (batchList != null) {
                batchesAdapter?.addBatches(batchList, b1)
            }

            if (tbn.getTotalCount() != null) {
                updateBatchCount(tbn.getTotalCount())
            } else {
                updateBatchCount(-1)
            }

            batchesAdapter?.let {
                val batchCount = it.itemCount
                layoutBatchBinding.llNoBatches.visibility = (!batchCount.gt(0)).toVisibility()

                if (batchCount > 0) {
                    layoutBatchBinding.llSortType.visibility = View.VISIBLE
                    layoutBatchBinding.layoutSearchContainer.visibility = View.VISIBLE
                }
            }
        } else {
            layoutBatchBinding.llNoBatches.visibility = View.VISIBLE
        }
    }

    /**
     * -1 hides the label. Any other count selects a plural form: 1 gives the singular text and 5
     * gives the plural text with 5 inserted.
     */
    fun updateBatchCount(count: Int) {
        if (count == -1) {
            layoutBatchBinding.tvBatchCount.visibility = View.GONE
        } else {
            layoutBatchBinding.tvBatchCount.visibility = View.VISIBLE
            layoutBatchBinding.tvBatchCount.text = resources.getQuantityString(R.plurals.x_batch, count, count)
        }
    }

    /**
     * Injection fills vmFactory for onCreateView. The root is handed to the base class through
     * setParentView2, and the cast throws if the root is not a ViewGroup.
     */
    fun injectDependencies(v: View) {
        getActivityComponent().inject(this)
        setParentView2(v as ViewGroup)
    }

    fun expandSearch() {
        // Expands only a collapsed search view and hides the separate search label while it is
        // open.
        if (layoutBatchBinding.searchView.isIconified) {
            layoutBatchBinding.tvSearch.visibility = View.GONE
            layoutBatchBinding.searchView.isIconified = false
        }
    }

    /**
     * Each option always updates the label. It refetches from the first page, keeping the current
     * query text, only when sortField actually changes, so choosing the active option sends no
     * request. Unknown items return false.
     */
    private fun onSortItemSelected(item: MenuItem) : Boolean {
        if (item.itemId == R.id.sort_option_batch_name) {
            layoutBatchBinding.tvSortType.setText(R.string.sort_by_batch_name)

            if (::viewModel.isInitialized && !sortField.equals("batchName")) {
                sortField = "batchName"
                viewModel.fetchBatches(true, layoutBatchBinding.searchView.getQuery().toString(), sortField)
            }

            return true
        } else if (item.itemId == R.id.sort_option_recently_added) {
            layoutBatchBinding.tvSortType.setText(R.string.sort_by_recently_added)

            if (::viewModel.isInitialized && !sortField.equals("createdAt")) {
                sortField = "createdAt"
                viewModel.fetchBatches(true, layoutBatchBinding.searchView.getQuery().toString(), sortField)
            }

            return true
        }

        return false
    }

    private fun onSortClick() {
        sortMenu?.show()
    }

    private fun onSearchOpened() {
        layoutBatchBinding.tvSearch.visibility = View.GONE
    }

    private fun onSearchClosed() {
        layoutBatchBinding.tvSearch.visibility = View.VISIBLE
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        // Losing focus with an empty query collapses the search and restores the label. If text is
        // present, the search view stays open.
        if (!hasFocus && layoutBatchBinding.searchView.getQuery().toString().isEmpty()) {
            layoutBatchBinding.searchView.onActionViewCollapsed()
            layoutBatchBinding.tvSearch.visibility = View.VISIBLE
        }
    }

    /**
     * Pushes the text into the debounce subject; this does nothing while the subject is null, that
     * is, before setupSearch.
     */
    private fun forwardNext(value: Any) {
        searchSubject?.onNext(value.toString())
    }

}
