/*
 * Shows a day-by-day timetable: a horizontal strip of days, a search box, a filter sheet and a
 * vertical list of events that the injected presenter fills through showEvents. Picking a day in
 * the strip or date picker, typing a query, applying filters, returning from the create or edit
 * screen with RESULT_OK, deleting an event and scrolling to the end all go through fetchEventsFor.
 * That method sends the selected day's date, the current query text, the filter set and the filter
 * mode to the presenter. The selected day is not kept in its own field; handlers read it back each
 * time as days[dayAdapter.selectedPosition]. The presenter is injected and attached in
 * onCreateView, and it is detached together with all Rx subscriptions in onDestroy.
 */
package app.timetable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ui.BasePermissionFragment
import app.calendar.ui.DayAdapter
import app.common.utils.DatePickerHelper
import app.common.utils.AppUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.ToolbarUtils
import app.dialog.MessageDialogFragment
import app.ui.binding.BottomSheetFilterBinding
import app.ui.binding.FragmentTimetableBinding

import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.student.TestLinkModel
import co.classplus.app.data.model.timetable.TimetableEvent
import co.classplus.app.ui.custom.ScrollCenterLayoutManager
import co.classplus.app.ui.student.cms.instructions.InstructionsActivity
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity
import co.classplus.app.ui.student.testdetails.givetest.WebTestActivity
import co.classplus.app.ui.tutor.home.timetable.create.CreateEventActivity

import co.stan.xxnzg.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TimetableFragment : BasePermissionFragment(), TimetableScreen {
    /**
     * Injected and attached to this screen in injectDependencies, which onCreateView calls; it is
     * detached in onDestroy.
     */
    @Inject
    lateinit var presenter: MvpPresenter<TimetableScreen>

    /**
     * Host activity, held from onAttach until onDestroy; onAttach throws if the host does not
     * implement the interface.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Built in onViewReady. Position 30 is the day that is selected, labelled and fetched at
     * start, and the date picker maps chosen dates back to positions in this list.
     */
    private var days: ArrayList<VerticalDayModelSelected>? = null
    /**
     * Holds the selected position that every reload uses to look up its date in days.
     */
    private var dayAdapter: DayAdapter? = null
    /**
     * Holds the search subscription and is disposed as a whole in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Receives every query text change; the debounced subscription in setupSearch turns a burst of
     * typing into one fetch.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Kept apart so onDestroyView and setupSearch can remove just the search subscription from
     * disposables; CompositeDisposable.remove also disposes it.
     */
    private var searchDisposable: Disposable? = null
    private lateinit var binding: FragmentTimetableBinding
    /**
     * First help video of the add-timetable-event type, or null when the presenter offers none.
     */
    private var helpVideo: HelpVideoData? = null
    private lateinit var adapter: TimetableAdapter
    /**
     * Applied filter ids 1, 2 and 3, one per checkbox in the filter sheet; changed only by the
     * sheet's Apply button.
     */
    private val filters = HashSet<Int>()
    /**
     * 1 when the my-classes radio button was checked at Apply, otherwise 0; sent to the presenter
     * along with filters.
     */
    private var filterMode = 0

    companion object {
        private val TAG = TimetableFragment::class.java.simpleName

        fun newInstance(): TimetableFragment {
            val args = Bundle()
            val fragment = TimetableFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets TO_PERFORM_API_WORK, which onAttach copies into hasPendingAction so that
         * onViewReady fetches at once even when the fragment is not visible.
         */
        fun newInstanceForApiWork(performApiWork: Boolean): TimetableFragment {
            val fragment = TimetableFragment()
            val args = Bundle().apply { putBoolean("TO_PERFORM_API_WORK", performApiWork) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity must implement this type; it declares no callbacks.
     */
    interface OnFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        // Without arguments hasPendingAction keeps its value; a bundle lacking the key sets it to
        // false, as newInstance's empty bundle does.
        arguments?.let {
            hasPendingAction = it.getBoolean("TO_PERFORM_API_WORK", false)
        }    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimetableBinding.inflate(inflater, container, false)
        // Runs on every view creation, so the presenter is attached before onViewReady calls it.
        injectDependencies()
        return binding.root
    }

    private fun injectDependencies() {
        buildComponent().inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Teardown mirrors the setup: the presenter is detached, all remaining Rx subscriptions
        // are disposed and the host is released.
        presenter.detachView()
        disposables.dispose()
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removing also disposes the debounced search, whose callbacks read this view's binding;
        // onViewReady adds a fresh one through setupSearch.
        searchDisposable?.let { disposables.remove(it) }
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onViewReady(view: View) {
        // Add days to the list
        days = ToolbarUtils.getDayList(Calendar.getInstance(), 30)
        // The label, setupDayList's selection and onPauseAction's fetch all use position 30, so
        // they must stay in step.
        binding.tvDate.text = presenter.formatDate(days?.get(30)?.date)
        binding.ivDate.setImageDrawable(ToolbarUtils.getDrawable(R.drawable.ic_chevron_down_black, requireContext()))
        binding.ivFilter.setImageDrawable(ToolbarUtils.getDrawable(R.drawable.ic_filter_outline, requireContext()))
        setupSearch()
        setupDayList()
        setupTimetableList()
        showHelpVideoButton()
        setupClickListeners()
        // Fetch now if the fragment was created for API work, or if it is visible and the base
        // class has not yet recorded a permission request; otherwise nothing is fetched here.
        if(hasPendingAction || (isVisible&&!isPermissionRequested)){
            onPauseAction()
        }

    }

    private fun setupClickListeners() {
        binding.apply {
            layoutSearch.setOnClickListener { expandSearch() }
            tvFilter.setOnClickListener { showFilterSheet() }
            llFilter.setOnClickListener { showFilterSheet() }
            tvDate.setOnClickListener { showDatePicker() }
            llDate.setOnClickListener { showDatePicker() }
        }
    }

    private fun expandSearch() {
        // Acts only on a collapsed search view. The close listener in setupSearch shows the
        // placeholder text again.
        if (binding.searchView.isIconified) {
            binding.tvSearch.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

    private fun setupDayList() {
        binding.rvDateSelect.apply {
            setHasFixedSize(true)
            layoutManager = ScrollCenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        // A click on a day calls onDayPicked with its index; the selection starts at 30 to match
        // the label set in onViewReady.
        dayAdapter = DayAdapter(activity, days).apply {
            setSelectedPosition(30)
            setPresenter {
                onDayPicked(it)
            }
        }
        binding.rvDateSelect.adapter = dayAdapter
        // Scroll to the position
        binding.rvDateSelect.scrollToPosition(30)
    }

    private fun setupTimetableList() {
        binding.rvTimetable.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        // Starts empty; rows arrive through showEvents.
        adapter = TimetableAdapter(requireContext(), presenter, ArrayList())
        adapter.setListener(object : TimetableAdapter.Listener{
            override fun showOptions(timetableEvent: TimetableEvent) {
                // Two-option sheet built from a shared layout with its header hidden. Option 1
                // edits and option 2 asks for delete confirmation, and each one dismisses the
                // sheet after acting.
                val dialog = BottomSheetDialog(requireContext())

                val view =
                    layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)

                val llHeader: LinearLayout = view.findViewById(R.id.ll_header)
                val tvOption1: TextView = view.findViewById(R.id.tv_option_1)
                val tvOption2: TextView = view.findViewById(R.id.tv_option_2)

                val tvCancel: TextView = view.findViewById(R.id.tv_cancel)

                llHeader.visibility = View.GONE

                tvOption1.setText(R.string.label_edit_details)
                tvOption2.setText(R.string.label_delete_event)

                tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey,0,0,0)
                tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_round,0,0,0)

                tvOption1.visibility = View.VISIBLE
                tvOption2.visibility = View.VISIBLE

                tvOption1.setOnClickListener {
                    editEvent(timetableEvent)
                    dialog.dismiss()
                }
                tvOption2.setOnClickListener {
                    showDeleteDialog(timetableEvent)
                    dialog.dismiss()
                }

                tvCancel.setOnClickListener { dialog.dismiss() }
                dialog.setContentView(view)
                dialog.show()

            }

            override fun onDeeplinkClick(timetableEvent: TimetableEvent) {
                // Events without a deeplink model do nothing.
                timetableEvent.deeplinkModel?.let {
                    DeeplinkNavigator.openDeeplink(requireContext(),it,null)
                }
            }

            private fun editEvent(timetableEvent: TimetableEvent) {
                // Non-teachers can open the sheet, but Edit does nothing for them.
                if (presenter.isTeacher())
                    openEditEvent(timetableEvent)
            }
        })
        binding.rvTimetable.adapter = adapter
        binding.rvTimetable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pagination trigger: with 20 rows and the last visible index at 19, 19 + 1 == 20,
                // so the next page is requested unless the presenter is already loading or can
                // load no more. Passing false keeps the existing rows.
                recyclerView.layoutManager?.let {
                    val layoutManager = it as LinearLayoutManager?
                    recyclerView.adapter?.let { adapter ->
                        if (layoutManager?.findLastVisibleItemPosition()?.plus(1) == adapter.itemCount && !presenter.isLoading() && presenter.canLoadMore()) {
                            var date: String? = null
                            dayAdapter?.run {
                                date = days?.get(selectedPosition)?.date
                            }
                            // Load more data
                            fetchEventsFor(date, false)
                        }
                    }
                }
            }
        })
    }

    private fun showHelpVideoButton() {
        // With no list from the presenter it returns early, leaving the button's visibility as
        // laid out and setting no click listener.
        val helpVideos: ArrayList<HelpVideoData> = presenter.getHelpVideos() ?: return
        for (video in helpVideos) {
            if (video!=null){
                // Keeps only the first non-null video whose type matches ADD_TIMETABLE_EVENT;
                // later matches are ignored.
                if (video.type.equals(TestConstants.StoreVideoType.ADD_TIMETABLE_EVENT.value)){
                    helpVideo = video
                    break
                }
            }
        }

        // The button is shown only to teachers and only when a matching video was found. The click
        // listener below is set either way, and onHelpVideoClicked does nothing while helpVideo is
        // null.
        helpVideo?.let { helpVideo ->
            if (presenter.isTeacher()){
                binding.helpVideos.root.visibility = View.VISIBLE
                binding.helpVideos.tvHelpVideo.text = helpVideo.buttonText
            }else{
                binding.helpVideos.root.visibility = View.GONE
            }

        }?:kotlin.run {
            binding.helpVideos.root.visibility = View.GONE
        }

        binding.helpVideos.root.setOnClickListener { onHelpVideoClicked() }

    }

    private fun onHelpVideoClicked() {
        helpVideo?.let {
            DeeplinkNavigator.openHelpVideo(requireContext(),it)
        }
    }

    private fun setupSearch() {
        binding.searchView.findViewById<View>(R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        // Constraint search results
        searchDisposable?.let { disposables.remove(it) }
        // Any earlier search subscription is removed first, so repeated setup never leaves two
        // running. Each text change is held until 750 ms pass with no newer text, then the
        // selected day is refetched on the main thread with the list cleared. Typing "abc" within
        // half a second gives one fetch, not three.
        disposables.add(searchSubject
            .debounce(750L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                var date: String? = null
                dayAdapter?.run {
                    date = days?.get(selectedPosition)?.date
                }
                fetchEventsFor(date, true)
            }) { it.printStackTrace() }.also { searchDisposable = it })
        // Returning false lets the SearchView go on with its own close handling after the
        // placeholder text is shown again.
        binding.searchView.setOnCloseListener {
            binding.tvSearch.visibility = View.VISIBLE
            false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does not fetch by itself; the debounced text change already carries the
            // query.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject.onNext(newText)
                return true
            }
        })
    }

    /**
     * Called by dayAdapter with the clicked index; the label, the scroll and a clearing fetch all
     * use that index.
     */
    private fun onDayPicked(index: Int) {
        binding.tvDate.text = presenter.formatDate(days?.get(index)?.date)
        binding.rvDateSelect.smoothScrollToPosition(index)
        fetchEventsFor(days?.get(index)?.date,true)
    }

    fun doNothing() {}

    /**
     * On a first load the request is sent only when hasMorePages is true; after that every call
     * reaches the presenter. The query is read from the search view on every call, so each fetch,
     * not only a search, applies the current text, filters and mode.
     */
    private fun fetchEventsFor(date: String?, clearListBeforeLoading: Boolean) {
        if (presenter.isFirstLoad()){
            if (presenter.hasMorePages()) {
                presenter.fetchEvents(date,binding.searchView.query.toString(),filters,filterMode,clearListBeforeLoading)
            }
        }else{
            presenter.fetchEvents(date,binding.searchView.query.toString(),filters,filterMode,clearListBeforeLoading)
        }
    }

    private fun showDatePicker() {
        // Get current selected date
        var selectedDate: String? = null
        dayAdapter?.run {
            selectedDate = days?.get(selectedPosition)?.date
        }
        // The picker's bounds come from AppUtils.millisFromToday with 31 and 30. The initial
        // selection is the strip's current day, parsed as yyyy-MM-dd.
        val start = AppUtils.millisFromToday(31, false)
        val end = AppUtils.millisFromToday(30, true)
        val selection: Long = AppUtils.parseDate(selectedDate, "yyyy-MM-dd").timeInMillis

        val picker = DatePickerHelper.createDatePicker(start, end, selection)
        // The chosen millis are formatted with the same yyyy-MM-dd pattern and looked up in the
        // strip, and a negative index is ignored. Otherwise the label, scroll position, adapter
        // selection and a clearing fetch all move to that day.
        picker.addOnPositiveButtonClickListener {
            val dateString = AppUtils.formatDate(it, "yyyy-MM-dd")
            val index = dayAdapter?.indexOfDate(dateString)
            index?.run {
                if (this >= 0) {
                    binding.tvDate.text = presenter.formatDate(days?.get(index)?.date)
                    binding.rvDateSelect.smoothScrollToPosition(index)
                    dayAdapter?.selectPosition(index)
                    fetchEventsFor(days?.get(index)?.date, true)
                }
            }
        }
        picker.show(childFragmentManager, "MP")
    }

    private fun openCreateEvent() {
        startActivityForResult(Intent(activity, CreateEventActivity::class.java)
            .putExtra("PARAM_IS_UPDATING",false), 9132)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Creating and editing share request code 9132, so RESULT_OK from either reloads the
        // selected day from scratch; any other result changes nothing.
        if (requestCode == 9132 && resultCode == Activity.RESULT_OK) {
            // Reload list
            var date: String? = null
            dayAdapter?.run {
                date = days?.get(selectedPosition)?.date
            }
            fetchEventsFor(date, true)
        }
    }



    override fun showEvents(
        events: ArrayList<TimetableEvent?>?,
        date: String?,
        reload: Boolean?
    ) {
        // Whether the empty state shows depends on the adapter's item count after updateEvents,
        // not on the size of events itself.
        adapter.updateEvents(date, reload, events)
        // Show no timetable items if 0
        binding.llNoTimetableItems.visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
    }

    override fun showProgressDialog() {
        binding.progressLayout.progressBar.visibility = View.VISIBLE
    }

    override fun dismissProgressDialog() {
        binding.progressLayout.progressBar.visibility = View.GONE
    }

    override fun onEventDeleted() {
        // After a delete, the selected day is refetched with a cleared list, the same as after a
        // create or an edit.
        showToast(getString(R.string.label_event_delete_success))
        var date: String? = null
        dayAdapter?.run {
            date = days?.get(selectedPosition)?.date
        }
        fetchEventsFor(date, true)
    }

    override fun openTestLink(link: TestLinkModel.TestLink?, test: TestBaseModel?) {
        // Three routes. PRO_PROFS tests open WebTestActivity for a result with code 1324. Links
        // whose isNative is set and differs from YES open CMSWebviewActivity. A null isNative or
        // YES goes to InstructionsActivity with the test id and access token.
        if (link?.onlineTestType == TestConstants.OnlineTestType.PRO_PROFS.value){
            startActivityForResult(
                Intent(activity, WebTestActivity::class.java)
                    .putExtra("PARAM_TEST",test)
                    .putExtra("PARAM_URL",link?.url), 1324)
        }else {
            if (link?.isNative != null && link.isNative != TestConstants.YesNo.YES.value) {
                startActivity(
                    Intent(activity, CMSWebviewActivity::class.java)
                        .putExtra("PARAM_CMS_URL", link.url)
                )
            } else {
                startActivity(
                    Intent(activity, InstructionsActivity::class.java)
                        .putExtra("PARAM_TEST_ID", link?.testId)
                        .putExtra("PARAM_CMS_ACT", link?.cmsAccessToken)
                )
            }
        }
    }

    fun showDeleteDialog(timetableEvent: TimetableEvent) {
        val dialog: MessageDialogFragment = MessageDialogFragment.newInstance(
            getString(R.string.cancel),
            getString(R.string.delete),
            getString(R.string.label_delete_event),
            getString(R.string.label_confirmation_delete_event_timetable)

        )

        dialog.setListener(object :MessageDialogFragment.Listener{
            override fun onOptionClicked(option1: String, option2: String) {
                // Only the option2 text equal to the delete label starts the deletion, which is
                // left to the presenter.
                if (option2.equals(getString(R.string.delete))){
                    dialog.dismiss()
                    presenter.deleteTimetableEvent(timetableEvent)
                }
            }
        })

        // The dialog is not shown when the fragment has no activity.
        activity?.let {
            dialog.show(it.supportFragmentManager,MessageDialogFragment.TAG)
        }
    }

    private fun showFilterSheet() {
        val dialog = BottomSheetDialog(requireContext())

        val binding: BottomSheetFilterBinding = BottomSheetFilterBinding.inflate(layoutInflater)


        if (presenter.isTeacher()) {
            binding.llTeacherOnly.visibility = View.VISIBLE
        } else {
            binding.llTeacherOnly.visibility = View.GONE
        }

        // a temporary set to store the filters, and only updated if apply is clicked. reset and cancel will clear the data.
        val tempFilterSet = HashSet<Int>()

        // Edits go to a copy, so Cancel or dismissing the sheet leaves filters and filterMode
        // untouched; only Apply copies the choices back.
        tempFilterSet.addAll(filters)

        // The checkboxes are restored before any listener is attached, so these assignments do not
        // touch tempFilterSet. rb_all_classes is checked only when filter 1 was applied with mode
        // 0; otherwise the layout's default radio button stays checked.
        if (tempFilterSet.contains(1)) {
            binding.cbFilterOne.isChecked = true
            if (filterMode == 0) {
                binding.rgDayType.check(R.id.rb_all_classes)
            }
        }
        if (tempFilterSet.contains(2)) {
            binding.cbFilterTwo.isChecked = true
        }
        if (tempFilterSet.contains(3)) {
            binding.cbFilterThree.isChecked = true
        }

        // A tap on a row is forwarded to its checkbox, so the listeners below see it.
        binding.llFilterOne.setOnClickListener { binding.cbFilterOne.performClick() }
        binding.llFilterTwo.setOnClickListener { binding.cbFilterTwo.performClick() }
        binding.llFilterThree.setOnClickListener { binding.cbFilterThree.performClick() }

        // Filter 1 controls the two day-type radio buttons. Unchecking it disables them and resets
        // the group to rb_my_classes, so a later Apply yields filterMode 1.
        binding.cbFilterOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tempFilterSet.add(1)
                binding.rgDayType.getChildAt(0).isEnabled = true
                binding.rgDayType.getChildAt(1).isEnabled = true
            } else {
                tempFilterSet.remove(1)
                binding.rgDayType.check(R.id.rb_my_classes) // resetting to default value, when its not selected.
                binding.rgDayType.getChildAt(0).isEnabled = false
                binding.rgDayType.getChildAt(1).isEnabled = false
            }
        }

        // Sets the initial enabled state, because the listener above runs only on later changes.
        if (tempFilterSet.contains(1)) {
            binding.rgDayType.getChildAt(0).isEnabled = true
            binding.rgDayType.getChildAt(1).isEnabled = true
        }
        else {
            binding.rgDayType.getChildAt(0).isEnabled = false
            binding.rgDayType.getChildAt(1).isEnabled = false
        }

        binding.cbFilterTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tempFilterSet.add(2)
            } else {
                tempFilterSet.remove(2)
            }

        }
        binding.cbFilterThree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tempFilterSet.add(3)
            } else {
                tempFilterSet.remove(3)
            }
        }

        // Unchecking the boxes fires their listeners, which already remove the ids and reset the
        // radio group; clear still leaves the set empty whatever they did. Nothing is applied
        // until Apply is pressed.
        binding.tvReset.setOnClickListener {
            binding.cbFilterOne.isChecked = false
            binding.cbFilterThree.isChecked = false
            binding.cbFilterTwo.isChecked = false
            binding.rgDayType.check(R.id.rb_my_classes)
            tempFilterSet.clear()
        }

        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        // Example: with boxes 1 and 3 checked and my-classes selected, filters becomes {1, 3} and
        // filterMode 1; an empty set restores the outline icon. The selected day is then refetched
        // with a cleared list.
        binding.tvApply.setOnClickListener {
            filters.clear()
            filters.addAll(tempFilterSet)
            filterMode = if (binding.rgDayType.checkedRadioButtonId == R.id.rb_my_classes){
                1
            } else{
                0
            }
            val drawable: Drawable? = if (tempFilterSet.isEmpty()) {
                ToolbarUtils.getDrawable(R.drawable.ic_filter_outline, requireContext())
            }
            else {
                ToolbarUtils.getDrawable(R.drawable.ic_filter_color_primary_14dp, requireContext())
            }
            this@TimetableFragment.binding.ivFilter.setImageDrawable(drawable)
            var date: String? = null
            dayAdapter?.run {
                date = days?.get(selectedPosition)?.date
            }
            fetchEventsFor(date, true)
            dialog.dismiss()
        }


        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Fetches position 30, not the current selection, and then sets isPermissionRequested, so
     * onViewReady's visibility check no longer triggers a fetch. An empty days list does nothing.
     */
    override fun onPauseAction() {
        days?.let {
            if (it.size > 0) {
                // Fetch data for the initially selected day
                val date: String? = it[30].date
                fetchEventsFor(date, true)
                isPermissionRequested = true
            }
        }
    }

    /**
     * Uses the same request code 9132 as creation, so a successful edit reloads through
     * onActivityResult. The date sent is adapter.getDate(), not a field of the event.
     */
    private fun openEditEvent(event: TimetableEvent) {
        startActivityForResult(Intent(activity, CreateEventActivity::class.java)
            .putExtra("PARAM_IS_UPDATING",true)
            .putExtra("PARAM_EVENT_ID",event.id)
            .putExtra("PARAM_EVENT_NAME",event.name)
            .putExtra("PARAM_EVENT_DATE",adapter.getDate())
            .putExtra("PARAM_EVENT_TIME",event.startTime)
            .putExtra("PARAM_EVENT_END_TIME",event.endTime)
            .putExtra("PARAM_BATCH_NAME",event.batchName), 9132)
    }

}
