/*
 * Shows one student's attendance for a batch, one month at a time, with totals, a pie chart, a
 * monthly progress bar and a paged history list. A host supplies a DateSource, which gives the
 * earliest allowed date and is asked to fetch data. The presenter holds the selected month and
 * does the loading; results come back through onDataFetched. The month arrows, the date picker and
 * swipe-to-refresh all change or reuse that selected month and then call loadAttendance. Tapping a
 * history row opens either a read-only rating sheet or a feedback form, depending on the user's
 * role and whether the row is rated.
 */
package app.attendance

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.chart.PieChartHelper
import app.common.utils.TestConstants.YesNo
import app.common.utils.DatePickerHelper
import app.common.utils.DateTimeUtils
import app.common.utils.ViewUtils
import androidx.core.content.ContextCompat
import text.StringUtils
import app.ui.binding.AttendanceFeedbackBinding
import app.ui.binding.StudentAttendanceBinding
import app.common.ui.RecyclerViewUtils
import co.classplus.app.data.model.attendance.StudentAttendance
import co.classplus.app.data.model.attendance.StudentAttendanceModel
import co.classplus.app.data.model.base.StudentBaseModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import javax.inject.Inject
import ui.feedback.PostFeedbackFragment
import java.util.Calendar
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

class AttendanceDetailFragment : BaseFragment(), AttendanceView, AttendanceHistoryAdapter.AttendanceHistoryListener {

    /**
     * Filled by buildComponent().inject in attachPresenter, so it must not be read before
     * onCreateView has run.
     */
    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    /**
     * Host callback: getSelectedDate must return a string in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form
     * that onViewReady parses, and fetchData is called once at the end of onViewReady.
     */
    interface DateSource {
        fun getSelectedDate(): String?
        fun fetchData()
    }

    private lateinit var binding: StudentAttendanceBinding

    private var attendanceAdapter: AttendanceHistoryAdapter? = null
    /**
     * Earliest month the user may browse to; it stays null when the DateSource is missing or gives
     * an empty date, and then the date picker button does nothing.
     */
    private var startDate: Calendar? = null
    private var dateSource: DateSource? = null
    private var batchId: Int = 0

    companion object {
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_STUDENT = "param_student"
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        val TAG: String = AttendanceDetailFragment::class.java.simpleName

        /**
         * The student is stored as a Serializable and read back in onViewReady; a null student
         * leaves the presenter's student unset.
         */
        fun newInstance(batchCode: String?, batchId: Int, student: StudentBaseModel?): AttendanceDetailFragment {
            val args = Bundle().apply {
                putString(PARAM_BATCH_CODE, batchCode)
                putInt(PARAM_BATCH_ID, batchId)
                putSerializable(PARAM_STUDENT, student)
            }
            return AttendanceDetailFragment().apply {
                arguments = args
            }
        }
    }

    fun attachPresenter() {
        buildComponent().inject(this)
        presenter.attachView(this)
    }

    override fun onRetryClick() {
        loadAttendance()
    }

    /**
     * Shows the rating, feedback, topic and (for teachers) the remark of an attendance entry
     * in a bottom sheet.
     */
    private fun showRatingSheet(attendance: StudentAttendance) {
        val dialog = BottomSheetDialog(requireActivity())
        val ratingSheetBinding = AttendanceFeedbackBinding.inflate(layoutInflater)

        ratingSheetBinding.apply {
            // The sheet only displays the stored rating, so the bar is not editable.
            ratingBar.isEnabled = false

            // A rating at or below YesNo.NO counts as not yet given, so the stars are hidden and a
            // placeholder text is shown.
            if (attendance.rating <= YesNo.NO.value) {
                tvFeedback.setText(R.string.not_updated)
                ratingBar.visibility = View.GONE
            } else {
                ratingBar.rating = attendance.rating.toFloat()
                tvFeedback.text = attendance.feedback
            }

            val topic = attendance.topicName ?: getString(R.string.label_not_available)
            tvTopic.text = getString(R.string.label_topic, topic)
            // The remark row is only made visible for teachers; for other users it keeps whatever
            // visibility the layout gives it.
            if (presenter.isTeacher()) {
                layoutRemark.visibility = View.VISIBLE
                val remark = attendance.remark ?: getString(R.string.label_not_available)
                tvRemark.text = getString(R.string.label_remark, remark)
            }
            btnOk.setOnClickListener { dialog.dismiss() }
            btnClose.setOnClickListener { dialog.dismiss() }
        }
        dialog.setContentView(ratingSheetBinding.root)
        dialog.show()
    }

    /**
     * Keeps the arrow colours in step with the guards in moveToPreviousMonth and moveToNextMonth:
     * the previous arrow is greyed when the selected month is the start month, and the next arrow
     * is greyed when it is the current month.
     */
    private fun updateMonthHeader() {
        // With no start date the header is not updated at all, not even the month text.
        val startDate = startDate ?: return
        val selectedDate = presenter.getSelectedDate()
        val monthYear = DateTimeUtils.formatDate(selectedDate?.time, "MMMM, yyyy")
        binding.tvMonthHeader.text = monthYear

        if (selectedDate != null &&
            (startDate.get(MONTH) == selectedDate.get(MONTH)) &&
            (startDate.get(YEAR) == selectedDate.get(YEAR))) {
            binding.btnPrevMonth.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.btnPrevMonth.setColorFilter(resources.getColor(R.color.color_666666))
        }

        val currentMonth = Calendar.getInstance()
        if (selectedDate != null &&
            (currentMonth.get(MONTH) == selectedDate.get(MONTH)) &&
            (currentMonth.get(YEAR) == selectedDate.get(YEAR))) {
            binding.btnNextMonth.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.btnNextMonth.setColorFilter(resources.getColor(R.color.color_666666))
        }
    }

    override fun refresh() {
        loadAttendance()
        permissionRequested = true
    }

    /**
     * Teachers and parents always get the read-only sheet; a student gets the feedback form only
     * for an entry whose rating equals YesNo.NO, and the sheet otherwise.
     */
    override fun onAttendanceClick(studentAttendance: StudentAttendance) {
        if (!presenter.isTeacher()) {
            if (!presenter.isParent() && studentAttendance.rating == YesNo.NO.value) {
                // isPresent is stored as an int, and 1 is treated as present.
                showRatingDialog(studentAttendance, studentAttendance.isPresent == 1)
            } else {
                showRatingSheet(studentAttendance)
            }
        } else {
            showRatingSheet(studentAttendance)
        }
    }

    override fun onViewReady(view: View) {
        setupMonthButtons()
        val selectedDateStr = dateSource?.getSelectedDate()
        if (StringUtils.isNotEmpty(selectedDateStr)) {
            // The parsed date becomes the lower bound for the month arrows and the date picker.
            startDate = DateTimeUtils.parseToCalendar(selectedDateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        // Browsing always starts at today's month, whatever date the DateSource returned.
        presenter.setSelectedDate(Calendar.getInstance())
        updateMonthHeader()

        // If arguments are missing, batchId falls back to YesNo.NO.value.
        batchId = arguments?.getInt(PARAM_BATCH_ID) ?: YesNo.NO.value
        val student = arguments?.getSerializable(PARAM_STUDENT) as? StudentBaseModel
        student?.let(presenter::setStudent)

        binding.progressLayout.visibility = View.VISIBLE
        RecyclerViewUtils.setNestedScrollingEnabled(binding.rvAttendance, false)
        RecyclerViewUtils.setNestedScrollingEnabled(binding.progressLayout, false)

        setupRecyclerView()
        binding.swipeRefresh.setOnRefreshListener { 
            if (!getProgressShowing()) {
                refresh()
            }
        }
        dateSource?.fetchData()

        binding.btnDatePicker.setOnClickListener {
            if (startDate == null) return@setOnClickListener
            val picker = createDatePicker()
            picker?.show(childFragmentManager, "TAG_DATE_PICKER")
        }
    }

    override fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun startRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentAttendanceBinding.inflate(inflater, container, false)
        // Injecting and attaching here means the presenter exists before onViewReady and any
        // listener uses it.
        attachPresenter()
        return binding.root
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy so presenter callbacks stop reaching this
        // fragment once it is destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Returns null when either the start date or the selected date is missing. Otherwise the
     * picker is limited to the range from the start date to now and opens on the selected date.
     */
    private fun createDatePicker(): MaterialDatePicker<Long>? {
        val selectedDate = presenter.getSelectedDate()
        val datePicker: MaterialDatePicker<Long>? = startDate?.let {
            selectedDate?.let { date ->
                DatePickerHelper.createDatePicker(
                    it.timeInMillis,
                    Calendar.getInstance().timeInMillis,
                    date.timeInMillis
                )
            }
        }
        // Confirming a day replaces the selected date, reloads from the first page and redraws the
        // header.
        datePicker?.addOnPositiveButtonClickListener { selection: Long ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selection
            presenter.setSelectedDate(calendar)
            loadAttendance()
            updateMonthHeader()
        }
        return datePicker
    }

    private fun moveToPreviousMonth() {
        val selectedDate = presenter.getSelectedDate()
        // Stops at the start month. If both startDate and selectedDate are null, both sides
        // compare null to null and the method returns.
        if (startDate?.get(MONTH) == selectedDate?.get(MONTH) &&
            startDate?.get(YEAR) == selectedDate?.get(YEAR)
        ) {
            return
        }
        // Calendar.add rolls the year, so going back from January lands on December of the
        // previous year. It changes the Calendar the presenter returned, which is then stored
        // back.
        selectedDate?.add(MONTH, -1)
        if (selectedDate != null) {
            presenter.setSelectedDate(selectedDate)
        }
        loadAttendance()
        updateMonthHeader()
    }

    private fun moveToNextMonth() {
        val selectedDate = presenter.getSelectedDate()
        val currentDate = Calendar.getInstance()
        if (selectedDate != null) {
            // The current month is the upper bound, so browsing never goes into future months.
            if (currentDate.get(MONTH) == selectedDate.get(MONTH) && currentDate.get(YEAR) == selectedDate.get(YEAR)) {
                return
            }
        }
        selectedDate?.add(MONTH, 1)
        if (selectedDate != null) {
            presenter.setSelectedDate(selectedDate)
        }
        loadAttendance()
        updateMonthHeader()
    }

    override fun onDataFetched(attendanceData: StudentAttendanceModel.AttendanceData?, isRefresh: Boolean) {
        // Clearing the flag here lets the scroll listener request the next page again.
        presenter.isLoading = false
        if (attendanceData != null) {
            binding.tvTotalPresent.text = attendanceData.totalPresentCount.toString()
            binding.tvTotalAttendance.text = attendanceData.totalAttendance.toString()
            attendanceAdapter?.updateAttendance(attendanceData.studentAttendances, isRefresh)
            
            // Update graph
            if (attendanceData.totalAttendance > 0) {
                val percentages = ArrayList<Float>().apply {
                    add((attendanceData.totalPresentCount.toFloat() / attendanceData.totalAttendance) * 100f)
                    add(((attendanceData.totalAttendance - attendanceData.totalPresentCount).toFloat() / attendanceData.totalAttendance) * 100f)
                }
                PieChartHelper().setupPieChart(binding.pcAttendance, percentages, activity)
            }

            // Update Linear Progress
            if (attendanceData.monthTotalCount > 0) {
                // Integer percent, truncated. For example, 7 present of 10 gives 70, and 2 of 3
                // gives 66.
                val progress = ((attendanceData.monthPresentCount.toFloat() / attendanceData.monthTotalCount) * 100).toInt()
                binding.progressAttendance.progress = progress
                binding.tvAttendancePercent.text = getString(R.string.label_attendance_this_month_percent, progress)
                binding.tvAttendanceRatio.text = getString(R.string.label_attendance_ratio, attendanceData.monthPresentCount, attendanceData.monthTotalCount)
                
                // 0 to 30 picks the first colour, 31 to 59 the second, and 60 or more the third.
                val progressColorRes = when {
                    progress < 31 -> R.color.progress_0_30
                    progress < 60 -> R.color.progress_31_60
                    else -> R.color.progress_61_100
                }
                // Only the progress layer of the bar's LayerDrawable is tinted, which leaves its
                // background layer unchanged.
                val layerDrawable = binding.progressAttendance.progressDrawable as LayerDrawable
                ViewUtils.setTint(
                    layerDrawable.findDrawableByLayerId(android.R.id.progress),
                    ContextCompat.getColor(requireContext(), progressColorRes)
                )
            }

            // The empty state depends on the adapter's item count after the update, not on this
            // response alone, so a later page with no rows still shows the items already loaded.
            if (attendanceAdapter == null || attendanceAdapter!!.itemCount <= 0) {
                binding.emptyStateView.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                binding.emptyStateView.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
            }
        } else {
            binding.emptyStateView.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
        }
    }

    /**
     * Opens the feedback sheet for an attendance entry that has not been rated yet.
     */
    private fun showRatingDialog(attendance: StudentAttendance, isPresent: Boolean) {
        val fragment = PostFeedbackFragment.newInstance(attendance, isPresent)
        fragment.setFeedbackListener(FeedbackCallback(fragment, attendance, this))
        fragment.show(childFragmentManager, PostFeedbackFragment.TAG)
    }

    /**
     * Passing true asks for a refresh from the first page; the scroll listener passes false to get
     * further pages.
     */
    private fun loadAttendance() {
        presenter.fetchAttendance(batchId, true)
    }

    /**
     * Must be called before the view is ready, because onViewReady reads the source only once.
     */
    fun setDateSource(dateSource: DateSource?) {
        this.dateSource = dateSource
    }

    override fun getProgressShowing(): Boolean {
        return !binding.swipeRefresh.isRefreshing
    }

    private fun setupRecyclerView() {
        binding.rvAttendance.setHasFixedSize(true)
        binding.rvAttendance.layoutManager = LinearLayoutManager(activity)
        // The adapter starts empty and is filled by onDataFetched; this fragment is its click
        // listener.
        attendanceAdapter = AttendanceHistoryAdapter(ArrayList(), requireActivity(), presenter, this)
        binding.rvAttendance.adapter = attendanceAdapter

        binding.rvAttendance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                // Fires when the last item is on screen. Both the presenter's loading flag and
                // hasMoreData must allow it, so repeated scroll events do not start the same fetch
                // twice.
                if (lastVisibleItem != null && lastVisibleItem == binding.rvAttendance.adapter?.itemCount?.minus(1)) {
                    if (!presenter.isLoading && presenter.hasMoreData()) {
                        presenter.fetchAttendance(batchId, false)
                    }
                }
            }
        })
    }

    /**
     * Both arrows only call the move methods, which check the start and current month limits
     * themselves.
     */
    private fun setupMonthButtons() {
        binding.run {
            btnPrevMonth.setOnClickListener { moveToPreviousMonth() }
            btnNextMonth.setOnClickListener { moveToNextMonth() }
        }
    }
}
