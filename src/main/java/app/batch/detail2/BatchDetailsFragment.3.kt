/*
 * Fills a batch detail screen from a BatchList. bindBatchDetails passes the batch to the view
 * model. It then sets attendance, live cards, notices, students, faculties, join requests and the
 * share icon, and calls updateBatchInfo for the name, subjects, course, code and creation date.
 * The fields userType, batch and timings are read later by onPauseAction and updateBatchInfo, so
 * they must hold the current values before those run. onPauseAction refetches the batch through
 * the view model, choosing the call by role, and listener receives changes such as the archive
 * flag.
 */
package app.batch.detail2

import android.view.View
import androidx.core.content.ContextCompat
import app.base.ui.BaseFragment
import app.common.utils.DateUtils3
import app.common.utils.TestConstants.UserRole
import app.common.utils.ViewUtils
import app.ui.binding.FragmentBatchDetailsBinding
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.stan.xxnzg.R

class BatchDetailsFragment : BaseFragment() {


    internal lateinit var viewModel: BatchDetailViewModel

    lateinit var binding: FragmentBatchDetailsBinding


    /**
     * In onPauseAction only TUTOR uses fetchBatchDetails; any other value, null included, takes
     * the student fetch. In updateBatchInfo only STUDENT shows the stored timings.
     */
    var userType: UserRole? = null

    /**
     * Holds the last non-null currentStudentsCount; binding a batch without one keeps the previous
     * value.
     */
    var attendeeCount: Int = 0
    var listener: BatchDetailsListener? = null

    var batch: BatchList? = null
    var timings: ArrayList<Timing>? = null
    /**
     * Reused across binds; bindBatchDetails clears it before refilling, so cards from an earlier
     * batch never remain.
     */
    var liveCards = arrayListOf<BatchList.LiveCard>()


    fun bindBatchDetails(batch: BatchList?) {
        // The session id is written only when a V2 live card exists; otherwise this method writes
        // none.
        if (batch?.zoomLiveCardV2 != null) viewModel.dataManager.setSessionId(
            batch.zoomLiveCardV2!!.sessionId
        )

        viewModel.setBatchList(batch)

        setBatch(batch)

        showTimings(batch?.timings)

        listener?.onRefreshToggled(batch?.isArchive == 1)

        // Either count above zero counts as marked: present 0 and absent 3 shows the summary and
        // the update label, while 0 and 0 shows the no attendance text and the mark label.
        if (batch != null && (batch.presentStudents > 0 || batch.absentStudents > 0)) {
            binding.attendanceCountText.text =
                viewModel.formatAttendanceSummary(
                    batch.presentStudents,
                    batch.absentStudents
                )
            binding.markReviewAttendanceText.setText(R.string.update)
        } else {
            binding.attendanceCountText.setText(R.string.no_attendance_marked)
            binding.markReviewAttendanceText.setText(R.string.mark)
        }

        // This only hides the button; nothing here makes it visible again.
        if (viewModel.isTeacherMode) {
            binding.addFacultyButton.visibility = View.GONE
        }

        updateBatchInfo()
        bindLiveCard(batch?.liveCard)
        bindZoomLiveCard(batch?.zoomLiveCard, false)

        // The webinar card is added before the V2 card, so when both exist only the webinar is
        // bound with true. The V2 card is bound only when there is no webinar.
        liveCards.clear()
        batch?.zoomCardWebinar?.let { liveCards.add(it) }
        batch?.zoomLiveCardV2?.let { liveCards.add(it) }
        if (liveCards.isNotEmpty()) bindZoomLiveCard(liveCards[0], true)

        showNotices(batch?.announcements)

        // When the count is null, students and faculties are not rebound, and the total text gets
        // a null argument.
        batch?.currentStudentsCount?.let {
            showStudents(batch?.students, it)
            updateFaculties(batch?.faculties, it)

            attendeeCount = it
        }

        updateArchiveState()
        binding.totalStudentsText.text =
            getString(R.string.students_count, batch?.currentStudentsCount)

        // Join requests show only for a count above zero; 0 or null hides the layout.
        if (batch?.requestedStudentsCount != null && batch?.requestedStudentsCount!! > 0) {
            binding.joinRequestsLayout.visibility = View.VISIBLE
            binding.joinRequestsText.text =
                getString(R.string.x_join_requests, batch.requestedStudentsCount)
            binding.joinRequestsText.setOnClickListener { onExpandClick(it) }
        } else binding.joinRequestsLayout.visibility = View.GONE

        binding.studentsLayout.setOnClickListener { onCollapseClick(it) }

        // The share icon reflects the stored batch, not the one passed in
        if (ViewUtils.isArchived(this.batch?.isArchive)) binding.shareWhatsappIcon.visibility = View.GONE
        else if (viewModel.isPermissionGranted && ViewUtils.isNotNullOrEmpty(this.batch?.shareMessage)) binding.shareWhatsappIcon.visibility =
            View.VISIBLE
        else binding.shareWhatsappIcon.visibility = View.GONE

    }

    override fun onPauseAction() {
        // The tutor path passes the batch code even when it is null, while the other path skips
        // the fetch when there is no code.
        if (userType == UserRole.TUTOR) viewModel.fetchBatchDetails(batch?.batchCode)
        else batch?.batchCode?.let { viewModel.fetchStudentBatchDetails(it) }

        setPermissionRequested(true)
    }



    /**
     * Reads the batch field rather than an argument, so it shows whatever batch is stored at call
     * time.
     */
    fun updateBatchInfo() {
        binding.subjectsLayout.visibility = View.VISIBLE
        binding.courseLayout.visibility = ViewUtils.toVisibility(viewModel.isOfflineMode.not())
        binding.batchNameText.text = batch?.name?.trim { it <= ' ' }

        if (batch?.subjects != null && batch?.subjects?.size!! > 0) {
            // The list's toString is stripped of brackets, so a list printing as [Math, Physics]
            // becomes Math, Physics.
            binding.subjectValueText.text = batch?.subjects?.toString()?.replace("[", "")?.replace("]", "")?.trim { it <= ' ' }
            binding.batchTimingsLayout.visibility = View.VISIBLE
            binding.batchNoTimingsLayout.visibility = View.GONE

            binding.subjectValueText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.otpless.R.color.black
                )
            )
        } else if (viewModel.isPermissionGranted) {
            // With no subjects, users with permission see an add prompt in the accent color;
            // everyone else loses the subjects row, and the no-timings layout is shown instead.
            binding.subjectValueText.setText(R.string.add_subjects)
            binding.subjectValueText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.progress_front
                )
            )
            binding.batchTimingsLayout.visibility = View.VISIBLE
            binding.batchNoTimingsLayout.visibility = View.GONE
        } else {
            binding.subjectsLayout.visibility = View.GONE
            binding.batchTimingsLayout.visibility = View.GONE
            binding.batchNoTimingsLayout.visibility = View.VISIBLE
        }



        // Course follows the same three cases as subjects, but the last one only hides the course
        // layout and leaves the timings layouts alone.
        if (ViewUtils.isNotNullOrEmpty(batch?.courseName)) {
            binding.classValueText.text = batch?.courseName
            binding.classValueText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.otpless.R.color.black
                )
            )
        } else if (viewModel.isPermissionGranted) {
            binding.classValueText.setText(R.string.add_course)
            binding.classValueText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.progress_front
                )
            )
        } else binding.courseLayout.visibility = View.GONE

        binding.batchCodeValueText.text = batch?.batchCode
        // Parses the creation timestamp in the given UTC pattern and reformats it to
        // DateUtils3.DATE_FORMAT for display.
        binding.timingsValueText.text = DateUtils3.convertDateFormat(
            batch?.createdDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils3.DATE_FORMAT
        )

        // Uses the timings field, not batch.timings, which bindBatchDetails has already shown.
        if (userType == UserRole.STUDENT) showTimings(timings)

        binding.classValueText.setOnClickListener { onAddCourseClick(it) }
        binding.subjectValueText.setOnClickListener { onAddSubjectClick(it) }
    }


    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        // Request code 1 never triggers the message; with code 2, a denial calls onFeatureAction
        // and a grant does nothing.
        if (requestCode != 1 && isGranted.not()) onFeatureAction(R.string.storage_permission_for_announcements)
    }

    /**
     * Callbacks to the host; bindBatchDetails calls onRefreshToggled with true only when isArchive
     * equals 1.
     */
    interface BatchDetailsListener {

        fun onLoadingChanged(show: Boolean)
        fun updateStudentCount(studentCount: Int, isArchived: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>?, isStory: Boolean)
        fun onRefreshToggled(enableUserAction: Boolean)
        fun canAddFaculty(): Boolean
        fun onAddStudentsClicked()
        fun onAddStudents()
        fun onDeleteBatch()
        fun onNoticeSelected(notice: NoticeHistoryItem)
        fun clearList()
        fun dismiss()
        fun isArchived(): Boolean
        fun navigateBack()
    }




}
