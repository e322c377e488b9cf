/*
 * Shows a batch's details and reacts to batch, archive, deletion and meeting-session results from
 * BatchDetailViewModel through LiveData observers that toggle a progress dialog and then rebind or
 * refetch the batch. The batch and co-owner settings it holds decide who may manage students or
 * run owner-only actions. Actions that the hosting screen must perform are passed up through the
 * nested BatchDetailsListener. Analytics for the add-students click are recorded before that
 * permission check runs.
 */
package app.batch.detail2

import app.common.analytics.AnalyticsTracker
import android.view.View
import app.base.ui.BaseFragment
import app.base.ui.ResourceStatus
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.stan.xxnzg.R
import app.ui.binding.LiveBatchBinding
import app.common.extensions.isEnabled
import app.common.utils.ErrorLogger
import app.common.utils.ZoomMeetingHelper

class BatchDetailsFragment : BaseFragment() {

    /**
     * Nullable: permission checks treat a missing batch as not owned, and refetches then pass a
     * null batch code to fetchBatchDetails.
     */
    private var batch: BatchList? = null
    /**
     * Nullable co-owner settings: when absent, only ownership can grant student management.
     */
    private var coownerSettings: BatchCoownerSettings? = null

    /**
     * Both lateinit fields must be assigned before any method here runs. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveBatchBinding
    private lateinit var viewModel: BatchDetailViewModel
    /**
     * Every call goes through a safe call, so a null listener silently drops the callback.
     */
    private var listener: BatchDetailsListener? = null

    /**
     * Callbacks the host gives this fragment: refresh and loading state, loaded days, the chosen
     * notice, student counts, and permission queries such as canAddFaculty and isArchived.
     */
    interface BatchDetailsListener {
        fun onRefreshToggled(enabled: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>, payStatus: Boolean)
        fun onNoticeSelected(item: NoticeHistoryItem)
        fun updateStudentCount(count: Int, click: Boolean)
        fun canAddFaculty(): Boolean
        fun navigateBack()
        fun onAddStudents()
        fun onDeleteBatch()
        fun dismiss()
        fun onAddStudentsClicked()
        fun isArchived(): Boolean
        fun clearList()
    }

    /**
     * True if the current user owns the batch, or if the co-owner's studentManagementPermission
     * passes isEnabled(). With no batch the ownership test yields false.
     */
    private fun canManageStudents(): Boolean {
        return batch?.let { viewModel.isCurrentUser(it.ownerId) } == true ||
            coownerSettings?.studentManagementPermission.isEnabled()
    }

    /**
     * Hides the student list, done button, attendance, faculty list and share icon together.
     */
    private fun hideOptionalViews() {
        binding.apply {
            studentsListLayout.visibility = View.GONE
            doneButtonLayout.visibility = View.GONE
            attendanceLayout.visibility = View.GONE
            facultiesListLayout.visibility = View.GONE
            shareWhatsappIcon.visibility = View.GONE
        }
    }

    private fun hideBannerView() {
        binding.liveStream.attendanceText.visibility = View.GONE
    }

    /**
     * Every observer follows the same pattern: LOADING shows the progress dialog, ERROR dismisses
     * it, and SUCCESS dismisses it before acting. Any other status is ignored, so the dialog stays
     * as it was.
     */
    private fun observeViewModel() {
        viewModel.batchDetailLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // A SUCCESS with null data only closes the dialog and binds nothing.
                    resource.data?.let { bindBatchDetails(it) }
                }

                else -> {}
            }
        }

        viewModel.studentBatchDetailStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { bindBatchDetails2(it) }
                }

                else -> {}
            }
        }

        viewModel.liveClassStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // After a successful delete, a confirmation is shown and the batch is reloaded
                    // so the removed item disappears.
                    onProgressAction(R.string.delete_success)
                    refreshBatchData()
                }

                else -> {}
            }
        }

        viewModel.studyMaterialDeleteStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    onProgressAction(R.string.delete_success)
                    refreshBatchData()
                }

                else -> {}
            }
        }

        viewModel.archiveStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // The returned flag picks the message: enabled shows "archived", anything else
                    // shows "unarchived". The reload on the next line runs even when the data is
                    // null.
                    resource.data?.let { status ->
                        if (status.isEnabled()) {
                            onProgressAction(R.string.batch_archived)
                        } else {
                            onProgressAction(R.string.batch_unarchived)
                        }
                    }
                    refreshBatchData()
                }

                else -> {}
            }
        }

        viewModel.baseView.zoomSessionLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()

                    // A failed session request falls back to refetching the batch so the screen
                    // shows current state.
                    viewModel.fetchBatchDetails(batch?.batchCode)
                }

                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // Session id, access token and refresh token are stored in the data manager
                    // only when present, so missing values leave the earlier stored ones in place.
                    resource.data?.sessionId?.toInt()?.let {
                        viewModel.dataManager.zoomSessionId = it
                    }
                    resource.data?.zAccessToken?.let {
                        viewModel.dataManager.zoomAccessToken = it
                    }
                    resource.data?.zRefreshToken?.let {
                        viewModel.dataManager.zoomRefreshToken = it
                    }
                    // The current user's name and id are written into the session data before it
                    // reaches startMeeting. For example, user id 42 is stored as the string "42".
                    resource.data?.zoomUserName = viewModel.userModel.name
                    resource.data?.zoomUserId = viewModel.userModel.id.toString()
                    ZoomMeetingHelper.startMeeting(
                        context,
                        resource.data,
                        object : MeetingListener {
                            override fun onMeetingCreated(hostId: String) {
                                ErrorLogger.log(
                                    IllegalStateException(
                                        "Create meeting fail"
                                    ),
                                    "Create meeting fail"
                                )
                                // Both the created and joined callbacks refetch the batch, while
                                // leave and end do nothing.
                                viewModel.fetchBatchDetails(batch?.batchCode)
                            }

                            override fun onMeetingJoined() {
                                viewModel.fetchBatchDetails(batch?.batchCode)
                            }

                            override fun onMeetingLeave() {
                            }

                            override fun onMeetingEnd() {
                            }
                        },
                    )
                }

                else -> {}
            }
        }

        viewModel.baseView.zoomAuthLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    viewModel.fetchBatchDetails(batch?.batchCode)
                }

                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    // The access token is assigned unconditionally, while the refresh token is
                    // kept only when non-null.
                    viewModel.dataManager.zoomAccessToken = (resource.data?.accessToken)
                    resource.data?.refreshToken?.let {
                        viewModel.dataManager.zoomRefreshToken = it
                    }
                    viewModel.fetchBatchDetails(batch?.batchCode)
                }

                else -> {}
            }
        }

        // Both failure and success of the token refresh end in onPauseAction.
        viewModel.baseView.zoomRefreshLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> {
                    dismissProgressDialog()
                    onPauseAction()
                }

                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    onPauseAction()
                }

                else -> {}
            }
        }
    }

    /**
     * Only the batch owner passes. For the owner, isDetails true opens co-owner details with a
     * null first argument and false opens add-faculty from contacts. Everyone else, including the
     * case of no batch, gets the owner-only message.
     */
    private fun performOwnerAction(isDetails: Boolean) {
        val id = batch?.ownerId
        if (id != null && viewModel.isCurrentUser(id)) {
            if (isDetails) {
                openCownerDetails(null, true)
            } else {
                openAddFacultyFromContacts()
            }
        } else {
            onMessageAction(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    private fun trackAddStudentsClick() {
        // Inside apply, each return leaves the whole method, so with a null listener nothing is
        // tracked or opened.
        listener?.apply {
            if (!canAddFaculty()) return

            // This double negation returns when isArchived() is true, so archived batches are
            // skipped.
            if (!isArchived() == false) return

            try {
                val map = HashMap<String, Any>()

                // With no batch, the event carries only tutor_id and screen_name.
                batch?.let {
                    map["batch_id"] = it.batchId
                    map["batch_name"] = it.name.toString()
                    map["No. of students in batch"] = it.currentStudentsCount
                }
                map["tutor_id"] = viewModel.dataManager.tutorId
                map["screen_name"] = "overview_tab"

                AnalyticsTracker.track(
                    eventName = "batch_add_students_click",
                    hashMap = map,
                    context = requireContext(),
                )
            } catch (e: Exception) {
                // Tracking failures are logged and swallowed, so the permission check below still
                // runs.
                ErrorLogger.log(e)
            }

            // Users who pass canManageStudents go on to the add-students flow, and the rest get
            // the faculty access error.
            if (canManageStudents()) {
                listener?.onAddStudentsClicked()
            } else {
                onFeatureAction(R.string.faculty_access_error)
            }
        }
    }

}
