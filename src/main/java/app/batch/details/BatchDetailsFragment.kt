/*
 * Turns taps on a batch's detail screen into tracked analytics events, live-class launches,
 * confirmation dialogs and calls to a host listener. Most handlers check the same gates in the
 * same order: permission from the view model, then whether a session is active or the batch has
 * students, then the user role or the card's eligibility. Only then do they pick a path. The
 * handlers read shared fields such as batch, attendeeCount and liveCards and do not change them,
 * apart from deeplinkHandled. The binding and viewModel fields must be assigned before any handler
 * that touches them runs.
 */
package app.batch.details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BasePermissionFragment
import app.base.ui.ResourceStatus
import app.batch.detail.showVideoCoursePurchaseSheet
import app.common.analytics.AnalyticsTracker
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.common.utils.TestConstants.UserRole
import app.common.utils.ViewUtils
import app.common.utils.ViewUtils.isNotEmpty
import app.common.utils.ViewUtils.isTrue
import app.common.utils.ZoomMeetingHelper
import app.common.utils.ViewUtils.loadImage
import app.common.utils.ViewUtils.loadImageWithPlaceholder
import app.common.utils.ViewUtils.setTextColorOrDefault
import app.dialog.ImageMessageDialog
import binding.FragmentBatchDetailsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.notices.history.NoticeHistory
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.peerchallenge.ScoreBoardCard
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.zoomAuth.ZoomData
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.classplus.app.ui.tutor.batchdetails.overview.ZoomWebinarActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import credits.showCreditsExhausted
import app.common.decoration.SpacingItemDecoration
import events.BatchCodeChangedEvent
import events.BatchUpdatedEvent
import app.common.extensions.isEnabled
import io.reactivex.disposables.Disposable
import app.common.extensions.isNotEmpty
import app.common.extensions.toVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class BatchDetailsFragment : BasePermissionFragment() {

    /**
     * Must be assigned before updateJoinButton runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBatchDetailsBinding
    private var userType: TestConstants.UserRole? = null
    internal lateinit var viewModel: BatchDetailViewModel
    internal var batch: BatchList? = null
    private var timings: ArrayList<Timing>? = null
    private var selectedNotice: NoticeHistoryItem? = null
    /**
     * Its size decides whether the Zoom handlers show an options list (more than one card) or act
     * on the tapped card directly.
     */
    private val liveCards = ArrayList<BatchList.LiveCard>()
    /**
     * Set to true once a live session is started from the bottom sheet in onStartLiveClick.
     */
    private var deeplinkHandled = false
    private var disposable: Disposable? = null
    private val joinButtonHandler = Handler(Looper.getMainLooper())
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Holds the last non-null currentStudentsCount. When this is 0 and no session is active,
     * every live-class handler takes the add-students or error branch instead of starting a class. It picks the done button label when the batch
     * is not archived (0 gives "add students", more gives "mark attendance"), and in
     * onAttendanceClick a value above zero takes the onDeleteBatch path.
     */
    private var attendeeCount = 0
    /**
     * Every call goes through a safe call, so with no listener set these callbacks do nothing.
     */
    private var listener: BatchDetailsListener? = null


    interface BatchDetailsListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun updateStudentCount(count: Int, addStudent: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>?, addStudents: Boolean)
        fun onRefreshToggled(canAddFaculty: Boolean)
        fun canAddFaculty(): Boolean
        fun onAddStudentsClicked()
        fun onAddStudents()
        fun onDeleteBatch()
        fun dismiss()
        fun navigateBack()
        fun onNoticeSelected(selectedNotice: NoticeHistoryItem)
        fun clearList()
        fun isArchived(): Boolean
        fun onAddNotice()
    }

    /**
     * Acts only when permission is granted and the batch has no course name. If the batch is null,
     * the name is null and the edit flow still opens.
     */
    fun onAddCourseClick(v: View) {
        if (viewModel.isPermissionGranted()) {
            val courseName = batch?.courseName
            if (courseName.isNullOrEmpty()) {
                val params = buildTrackingParams()
                AnalyticsTracker.trackEvent(
                    "batch_details_add_course", params, requireContext()
                )
                onEditBatchClick()
            }
        }
    }

    fun onAddSubjectClick(v: View) {
        if (viewModel.isPermissionGranted()) {
            val subjects = batch?.subjects
            // A null or empty subject list leads to the edit flow; a batch with at least one
            // subject makes this tap do nothing.
            if (subjects.isNullOrEmpty() || subjects.size <= 0) {
                val params = buildTrackingParams()
                AnalyticsTracker.trackEvent(
                    "batch_details_add_subject", params, requireContext()
                )
                onEditBatchClick()
            }
        }
    }

    /**
     * Expanding reports true to the listener's loading callback, and collapsing reports false.
     */
    fun onExpandClick(v: View) {
        listener?.onLoadingChanged(true)
    }

    fun onCollapseClick(v: View) {
        listener?.onLoadingChanged(false)
    }


    fun onEditClick(v: View) {
       listener?.navigateBack()
    }


    /**
     * Both texts are made visible first. An active session outranks permission, so a granted user
     * in a running session sees the join labels. If neither check passes, the texts keep whatever
     * they showed before.
     */
    private fun updateJoinButton() {
        binding.liveStream.tvGoLive.visibility = View.VISIBLE
        binding.liveStream.tvLiveText.visibility = View.VISIBLE

        if (viewModel.isSessionActive()) {
            binding.liveStream.tvGoLive.setText(R.string.join_now_caps)
            binding.liveStream.tvLiveText.setText(R.string.click_on_join_now)
        } else if (viewModel.isPermissionGranted()) {
            binding.liveStream.tvGoLive.setText(R.string.go_live_caps)
            binding.liveStream.tvLiveText.setText(R.string.click_on_go_live)
        }
    }

    /**
     * The analytics event needs permission, but the live-class decision below runs whether or not
     * permission was granted.
     */
    fun onGoLiveClick(card: BatchList.LiveCard, add_msg: ImageMessageDialog, view: View?) {
        if (viewModel.isPermissionGranted()) {
            val params = buildTrackingParams()
            AnalyticsTracker.trackEvent("batch_details_go_live_click", params, requireContext())
        }

        // With no active session and a student count of 0, nothing can start, so only the
        // add-students dialog or a toast can follow.
        if (viewModel.isSessionActive() || attendeeCount > 0) {
            // With role 1, the card's CTA is handled without checking isLiveClassEligible.
            if (viewModel.dataManager.getUserRole() == 1) {
                handleCta(card.cta, card.creditsExhaustedMessage)
            } else if (card.isLiveClassEligible == 1) {
                if (card.cta?.deeplink != null) {
                    // When the card marks an existing session, that flag's string goes into the
                    // deeplink's paramThree, so handleCta receives it with the link.
                    if (ViewUtils.asBoolean(card.cta.isExistingSession)) {
                        card.cta.deeplink?.paramThree =
                            card.cta.isExistingSession.toString()
                    }
                    handleCta(card.cta, card.creditsExhaustedMessage)
                }
            } else {
                // A card that is not eligible opens the purchase sheet instead of a live class.
                showVideoCoursePurchaseSheet(
                    card, requireContext(), layoutInflater
                )
            }
        } else if (canManageStudents()) {
            // The isShowing check keeps a repeated tap from showing the same dialog twice.
            if (!add_msg.isShowing) {
                add_msg.show()
            }
        } else {
            showToast(getString(R.string.please_add_student_to_batch_frist))
        }
    }

    fun onLiveCardClick(card: BatchList.LiveCard, view: View?) {
        showLiveCardMenu(card)
    }

    fun onScoreBoardCtaClick(card: ScoreBoardCard, v: View) {
        if (card.cta?.deeplink != null) {
            card.cta?.deeplink?.let {
                // The deeplink is opened with a null third argument, the same as in onFooterClick.
                DeeplinkNavigator.openDeeplink(requireContext(), it, null)
            }
        }
    }

    fun onFooterClick(card: ScoreBoardCard, v: View) {
        if (card.footer?.deeplink != null) {
            card.footer?.deeplink?.let {
                DeeplinkNavigator.openDeeplink(requireContext(), it, null)
            }
        }
    }

    fun onZoomSheetFirstOption(attachBottomSheet: BottomSheetDialog, v: View) {
        // The sheet is dismissed before the owner action runs. The first option passes true and
        // the second passes false.
        attachBottomSheet.dismiss()
        performOwnerAction(true)
    }

    /**
     * Uses the same gates as onGoLiveClick, but with more than one live card it shows an options
     * list instead of acting on the tapped card.
     */
    fun onZoomGoLiveClick(
        card: BatchList.LiveCard,
        zoomEnabled: Boolean,
        add_msg: ImageMessageDialog,
        view: View
    ) {
        if (viewModel.isPermissionGranted()) {
            val params = buildTrackingParams()
            AnalyticsTracker.trackEvent(
                "batch_details_zoom_go_live_click", params, requireContext()
            )
        }

        if (viewModel.isSessionActive() || attendeeCount > 0) {
            if (liveCards.size > 1) {
                showLiveCardOptions()
            } else {
                handleLiveCardAction(card, zoomEnabled)
            }
        } else {
            if (canManageStudents()) {
               if(!add_msg.isShowing){
                   add_msg.show()
               }

            } else {
                showToast(getString(R.string.please_add_student_to_batch_frist))
            }

        }
    }

    fun onZoomSheetSecondOption(attachBottomSheet: BottomSheetDialog, v: View) {
        attachBottomSheet.dismiss()
        performOwnerAction(false)

    }

    /**
     * Same flow as onZoomGoLiveClick without the analytics event. A user who cannot manage
     * students gets the faculty access error instead of the add-students toast.
     */
    fun onZoomClick(
        card: BatchList.LiveCard,
        zoomEnabled: Boolean,
        add_msg: ImageMessageDialog,
        view: View
    ) {
        if (viewModel.isSessionActive() || attendeeCount > 0) {
            if (liveCards.size > 1) {
                showLiveCardOptions()
            } else {
                handleLiveCardAction(card, zoomEnabled)
            }

        } else {
            if (canManageStudents()) {
                if (!add_msg.isShowing) {
                    add_msg.show()
                }
            } else {
               onFeatureAction(R.string.faculty_access_error)
            }
        }
    }

    fun onSheetDismissClick(attachBottomSheet: BottomSheetDialog, v: View) {
        attachBottomSheet.dismiss()
    }

    fun onLiveCardRowClick(card: BatchList.LiveCard, view: View) {
        showLiveCardMenu(card)
    }

    fun onBatchRefresh() {
        // Skipped while progress is showing, so repeated refreshes do not start overlapping
        // fetches.
        if (!isProgressShowing()) {
            when(userType){
                // Only TUTOR uses the tutor fetch; any other role, including a null one, uses the
                // student fetch. A null batch passes a null code.
                TestConstants.UserRole.TUTOR -> viewModel.fetchBatchDetails(batch?.batchCode)
                else ->  viewModel.fetchStudentBatchDetails(batch?.batchCode)
            }

        }
    }

    fun onSectionOneClick(view: View) {
        onAttendanceClick()
    }

    fun onSectionTwoClick(view: View) {
        shareOnWhatsApp()
    }

    fun onSectionThreeClick(view: View) {
        onAddNoticeClick()
    }

    /**
     * A retry takes the same path as the first attendance tap.
     */
    fun onSectionOneRetryClick(view: View) {
        onAttendanceClick()
    }

    fun onSectionFourClick(v: View) {
        onDownloadNoticeClick()
    }

    fun onEditIconClick(v: View) {
        val params = buildTrackingParams()
        AnalyticsTracker.trackEvent("batch_details_edit_icon_click", params, requireContext())
        onEditBatchClick()
    }

    fun onScheduleClick(v: View) {
        onMissingDetailsClick()
    }

    fun onScheduleRetryClick(v: View) {
        onMissingDetailsClick()
    }

    fun onNoticeClick(v: View) {
       showAddFacultyOptions()
    }

    fun onShareClick(view: View) {
        trackAddStudentsClick()
    }

    fun onReportClick(view: View) {
        openAddDetails()
    }

    /**
     * The sheet is dismissed and deeplinkHandled is set before the activity starts. Role 1 builds
     * the intent from the session id and the deeplink's param list string; other roles use the
     * card's live session id, isAgora and credits message.
     */
    fun onStartLiveClick(bottomSheetDialog: BottomSheetDialog, list: ParamList?, liveCard: BatchList.LiveCard, view: View) {
        bottomSheetDialog.dismiss()
        deeplinkHandled = true

        if (viewModel.dataManager.getUserRole() == 1) {
            startActivity(
                AgoraLiveClassesActivity.newIntentForDeeplink(
                    requireContext(), list?.sessionId, liveCard.cta.deeplink?.paramList.toString(), ViewUtils.asBoolean(viewModel.dataManager.getUserRole())
                )
            )
        } else {
            startActivity(
                AgoraLiveClassesActivity.newIntentForSession(
                    requireContext(),
                    liveCard.liveSessionId.toString(),
                    liveCard.isAgora, liveCard.creditsExhaustedMessage,
                    ViewUtils.asBoolean(viewModel.dataManager.getUserRole())
                )
            )
        }
    }

    /**
     * The bottom sheet is dismissed first, then a confirmation dialog opens. The removal itself is
     * left to LiveSessionRemoveListener, which holds this fragment, the param list and the card.
     */
    private fun onRemoveLiveSessionClick(
        bottomSheetDialog: BottomSheetDialog,
        list: ParamList,
        liveCard: BatchList.LiveCard,
        view: View?
    ) {
        bottomSheetDialog.dismiss()
        val dialog1 =
            ImageMessageDialog(
                requireContext(),
                3,
                R.drawable.ic_delete_dialog,
                getString(R.string.remove_confirmation),
                getString(R.string.cancel_this_live_session_msg),
                getString(R.string.yes_remove),
                LiveSessionRemoveListener(
                    this@BatchDetailsFragment,
                    list,
                    liveCard
                ),
                true,
                getString(R.string.cancel_caps),
                true
            )
        dialog1.show()
    }

    /**
     * Both builders store the batch and the user role under the same keys, so code reading those
     * keys works for either role. Only the tutor variant adds co-owner settings, and only the
     * student variant adds timings. Passing data through arguments lets Android restore it when it
     * recreates the fragment.
     */
    companion object Factory {
        /**
         * The class's simple name, used as the tag that identifies this fragment.
         */
        val TAG: String = BatchDetailsFragment::class.java.simpleName

        /**
         * The two public keys let callers build the argument Bundle; the coowner-settings and timings
         * keys are private, so they can only be referenced from inside this class.
         */
        const val PARAM_BATCH_DETAILS = "param_batch_details"
        const val PARAM_USER_TYPE = "param_user_type"
        private const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"
        private const val PARAM_TIMINGS_LIST = "param_timings"

        @JvmStatic
        fun startLiveClassFromCard(dialog: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, v: View) {
            dialog.dismiss()
            fragment.deeplinkHandled = true
            val intent = AgoraLiveClassesActivity.createIntent(
                fragment.requireContext(),
                TestConstants.SourceType.BATCH.value.toString(),
                fragment.batch?.batchId.toString(),
                card.isAgora,
                createdByCp = ViewUtils.isTrue(fragment.viewModel.dataManager.userId)
            )
            // The batch name goes in as an extra next to the arguments of createIntent and may be
            // null.
            fragment.startActivity(intent.putExtra("PARAM_BATCH_NAME", fragment.batch?.name))
        }

        /**
         * Closes the sheet without launching anything.
         */
        @JvmStatic
        fun dismissBottomSheet(dialog: BottomSheetDialog, it: View) { dialog.dismiss() }

        @JvmStatic
        fun onJoinZoomClick(dialog: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, v: View) {
            dialog.cancel()
            fragment.handleLiveCardAction(card, true)
        }

        @JvmStatic
        fun onStartZoomClick(dialog: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, v: View) {
            dialog.cancel()
            fragment.handleLiveCardAction(card, true)
        }

        @JvmStatic
        fun onOpenZoomClick(dialog: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, v: View) {
            dialog.cancel()
            fragment.handleLiveCardAction(card, true)
        }

        @JvmStatic
        fun onEventReceived(fragment: BatchDetailsFragment, obj: Any?) {
            if (obj is BatchCodeChangedEvent) {
                // The new code is stored first, so the fetch in refreshBatchData uses it.
                fragment.batch?.batchCode = obj.code
                fragment.refreshBatchData()
            }
            // Both checks run on every event, but one object matches at most one type.
            if (obj is BatchUpdatedEvent) {
                fragment.refreshBatchData()
            }
        }

        @JvmStatic
        fun dismissZoomSheet(dialog: BottomSheetDialog, it: View) { dialog.cancel() }


        fun newTutorInstance(details: BatchList, coownerSettings: BatchCoownerSettings): BatchDetailsFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", details)
            args.putParcelable("param_coowner_settings", coownerSettings)
            args.putSerializable("param_user_type", TestConstants.UserRole.TUTOR)

            val fragment = BatchDetailsFragment()
            fragment.arguments = args

            return fragment
        }

        fun newStudentInstance(batch: BatchList, timings: ArrayList<Timing>): BatchDetailsFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", batch)
            args.putParcelableArrayList("param_timings", timings)
            args.putSerializable("param_user_type", TestConstants.UserRole.STUDENT)

            val fragment = BatchDetailsFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Calls getTag() on every read instead of caching the result.
         */
        val fragmentTag: String get() = getTag()

        private fun getTag(): String = TAG
    }

    /*
     * Shows a batch's class timings and its latest announcement, and handles the actions of its
     * live-class bottom sheet. Static companion helpers take the dialog and the fragment as arguments
     * and act on the fragment's public state. Batch-change events and swipe refresh both lead to
     * refreshBatchData, which asks the view model to fetch again. showTimings and showNotices then
     * redraw sections of the binding, and what they show depends on the view model's permission and
     * session checks. Both binding and viewModel must be assigned before any of these methods run.
     */

    fun refreshBatchData() {
        // The swipe spinner is turned on even when the fetch below is skipped.
        binding.swipeRefreshLayout.isRefreshing = true
        if (!isProgressShowing()) {
            // Only TUTOR uses the tutor fetch; a null userType or any other role takes the student
            // path.
            if (userType == TestConstants.UserRole.TUTOR) viewModel.fetchBatchDetails(batch?.batchCode) else viewModel.fetchStudentBatchDetails(batch?.batchCode)
        }
    }

    fun showTimings(timings: java.util.ArrayList<Timing>?) {
        // An empty list is handled like null.
        if (timings != null && timings.size > 0) {
            binding.batchTimingsLayout.visibility = View.VISIBLE
            binding.batchNoTimingsLayout.visibility = View.GONE
            binding.batchesRecyclerView.adapter = ClassTimingsAdapter(requireContext(), timings, 0, false)
            listener?.onDaysLoaded(viewModel.mapTimingsToDays(timings), false)
            // Without permission, viewAllBatchText is shown instead of viewAllText.
            if (!viewModel.isPermissionGranted()) {
                binding.viewAllBatchText.visibility = View.VISIBLE
                binding.viewAllText.visibility = View.GONE
            } else {
                binding.viewAllBatchText.visibility = View.GONE
                binding.viewAllText.visibility = View.VISIBLE
            }
        } else {
            binding.viewAllText.visibility = View.GONE
            // Otherwise batchTimingsLayout keeps its earlier visibility, and the adapter is
            // swapped for an empty one.
            if (viewModel.isSessionActive() || viewModel.isStudentMode()) binding.batchTimingsLayout.visibility = View.GONE
            binding.viewAllBatchText.visibility = View.GONE
            binding.batchesRecyclerView.adapter = ClassTimingsAdapter(requireContext(), ArrayList(), 0, false)
        }

        // Runs for every list, whether empty or not. showOld is true unless the flag passes
        // ViewUtils.isTrue.
        val showOld = !ViewUtils.isTrue(ClassplusApplication.isFeatureEnabled)
        binding.noClassesAddedText.visibility = if (showOld) View.VISIBLE else View.GONE
        binding.batchTimingsAddedText.visibility = if (showOld) View.GONE else View.VISIBLE
    }

    fun showNotices(notices: java.util.ArrayList<NoticeHistory>?) {
        // With permission granted, the whole announcements section is hidden and notices are
        // ignored.
        if (viewModel.isPermissionGranted()) {
            binding.announcementsLayout.visibility = View.GONE
        } else {
            binding.announcementsLayout.visibility = View.VISIBLE
            if (notices != null && notices.size > 0) {
                // Only the first notice is shown, and it is also kept in selectedNotice.
                selectedNotice = NoticeHistoryItem(notices[0])
                binding.recentAnnouncement.tvAnnouncementText.maxLines = 2
                binding.recentAnnouncement.tvAnnouncementText.text = selectedNotice?.description
                selectedNotice?.let {
                    binding.recentAnnouncement.tvAnnouncementDetails.text = viewModel.formatNoticeSubtitle(it)
                }
                if (selectedNotice?.attachments != null && selectedNotice?.attachments!!.size > 0) {
                    binding.recentAnnouncement.attachmentStatusLayout.visibility = View.VISIBLE
                } else {
                    binding.recentAnnouncement.attachmentStatusLayout.visibility = View.GONE
                }
                binding.announcementsBodyLayout.visibility = View.VISIBLE
                binding.announcementEmptyText.visibility = View.GONE
            } else {
                binding.announcementsBodyLayout.visibility = View.GONE
                binding.announcementEmptyText.visibility = View.VISIBLE
            }
            // The view-all link is hidden only for exactly one notice; for other counts it keeps
            // its current visibility.
            if (notices != null && notices.size == 1) binding.viewAnnouncementsText.visibility = View.GONE
        }
    }

    fun setBatch(batch: BatchList?) { this.batch = batch }

    /*
     * Fills a batch detail screen from a BatchList. bindBatchDetails passes the batch to the view
     * model. It then sets attendance, live cards, notices, students, faculties, join requests and the
     * share icon, and calls updateBatchInfo for the name, subjects, course, code and creation date.
     * The fields userType, batch and timings are read later by onPauseAction and updateBatchInfo, so
     * they must hold the current values before those run. onPauseAction refetches the batch through
     * the view model, choosing the call by role, and listener receives changes such as the archive
     * flag.
     */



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
        if (viewModel.isTeacherMode()) {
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
        else if (viewModel.isPermissionGranted() && ViewUtils.isNotNullOrEmpty(this.batch?.shareMessage)) binding.shareWhatsappIcon.visibility =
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
        binding.courseLayout.visibility = ViewUtils.toVisibility(viewModel.isOfflineMode().not())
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
                    R.color.black
                )
            )
        } else if (viewModel.isPermissionGranted()) {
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
                    R.color.black
                )
            )
        } else if (viewModel.isPermissionGranted()) {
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
        // DateTimeUtils.DATE_FORMAT for display; a batch known only by its code (a link) has none until its details come.
        binding.timingsValueText.text = batch?.createdDate?.let { DateTimeUtils.convertDateFormat(
            it,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateTimeUtils.DATE_FORMAT
        ) }

        // Uses the timings field, not batch.timings, which bindBatchDetails has already shown.
        if (userType == UserRole.STUDENT) showTimings(timings)

        binding.classValueText.setOnClickListener { onAddCourseClick(it) }
        binding.subjectValueText.setOnClickListener { onAddSubjectClick(it) }
    }


    override fun onPermissionResult(requestCode: Int, isGranted: Boolean) {
        // A denial of request code 1 (the announcement storage request) calls onFeatureAction;
        // a grant does nothing.
        if (requestCode == 1 && isGranted.not()) onFeatureAction(R.string.storage_permission_for_announcements)
    }

    /*
     * Fills the batch details screen from view-model data: a faculty summary with up to three avatars,
     * and a live-session card whose subject, clock, call-to-action, emblems and timings views are each
     * shown or hidden from the card's fields. Both binders read the view model for mode, session and
     * permission flags and write straight into the view binding, so both lateinit fields must be
     * assigned before either is called. Clicks go to onEditClick, onGoLiveClick and onLiveCardClick. A
     * scheduled join callback is posted to a Handler so updateJoinButton runs at the time carried in
     * the card's deeplink.
     */

    /**
     * Shows avatars for at most the first three faculties. Names and count come from the whole
     * list, so five faculties still show three icons with a count of five.
     */
    fun updateFaculties(faculties: ArrayList<BatchOwner>?, extraData: Int) {
        if (faculties != null && faculties.isNotEmpty()) {
            binding.facultiesLayout.visibility = View.VISIBLE
            binding.facultyAddedLayout.visibility = View.GONE

            binding.facultiesText.text = viewModel.formatFacultyNames(faculties, faculties.size)
            binding.facultyCountText.text = getString(R.string.faculties_and_size, faculties.size)

            ViewUtils.loadProfileImage(binding.faculty1Icon, faculties[0].imageUrl, faculties[0].name)
            binding.faculty1Icon.visibility = View.VISIBLE
            // For a size of 1, icons two and three are hidden. For 2, icon three is hidden. For 3
            // or more, all three show. The null check on the second entry hides icons two and
            // three even when a third entry exists.
            if (faculties.size >= 2 && faculties[1] != null) {
                ViewUtils.loadProfileImage(binding.faculty2Icon, faculties[1].imageUrl, faculties[1].name)
                binding.faculty2Icon.visibility = View.VISIBLE

                if (faculties.size >= 3) {
                    ViewUtils.loadProfileImage(binding.faculty3Icon, faculties[2].imageUrl, faculties[2].name)
                    binding.faculty3Icon.visibility = View.VISIBLE
                } else
                    binding.faculty3Icon.visibility = View.GONE

            } else {
                binding.faculty2Icon.visibility = View.GONE
                binding.faculty3Icon.visibility = View.GONE
            }
        } else {
            // A null or empty list shows a count of zero and swaps the faculty row for the layout
            // shown when no faculty has been added.
            binding.facultiesLayout.visibility = View.GONE
            binding.facultyCountText.text = getString(R.string.faculties_and_size, 0)
            binding.facultyAddedLayout.visibility = View.VISIBLE
        }

        // The listener is set in both branches, so tapping the row reaches onEditClick even when
        // it is hidden and later made visible again.
        binding.facultiesLayout.setOnClickListener {
            onEditClick(it)
        }

        // The add button is hidden whenever the view model reports offline mode, whatever the list
        // holds.
        binding.addFacultyButton.visibility =
            (!viewModel.isOfflineMode()).toVisibility()
    }

    @SuppressLint("Range")
    fun bindLiveCard(liveCard: BatchList.LiveCard?) {
        // The dialog is built on every call, even for a null card. It is only handed to
        // onGoLiveClick, which decides whether to show it.
        val alertDialog = ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageMessageDialog.ImageDialogListener {
                // Confirming forwards to the listener's onAddStudentsClicked. Cancel does nothing
                // beyond the dialog's own dismissal.
                override fun onConfirm(id: Int) {
                    listener?.onAddStudentsClicked()
                }

                override fun onCancel(id: Int) {

                }

            },
            true,
            getString(R.string.cancel_caps),
            true
        )
        if (liveCard != null) {
            binding.liveStream.contentRoot.visibility = View.VISIBLE
            if (liveCard.imageUrl.isNotEmpty()) {
                binding.liveStream.ivThumbnail.visibility = View.VISIBLE
                loadImage(
                    binding.liveStream.ivThumbnail, liveCard.imageUrl, ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                binding.liveStream.ivThumbnail.visibility = View.GONE
            }

            // When text1, text2 and scheduledTime are all null, the plain text field is used. If
            // any of the three is set, the subject shows text1 alone, or text1 joined with the
            // scheduled time and text2 when a session is active.
            if (liveCard.text1 == null && liveCard.text2 == null && liveCard.scheduledTime == null) {
                if (liveCard.text != null) {
                    binding.liveStream.tvLiveText.visibility = View.VISIBLE
                    binding.liveStream.tvLiveText.text = liveCard.text
                } else {
                    binding.liveStream.tvLiveText.visibility = View.GONE
                }
            } else {
                binding.liveStream.tvLiveText.visibility = View.VISIBLE
                if (viewModel.isSessionActive()) {
                    binding.liveStream.tvLiveText.text =
                        formatTextWithDate(liveCard.text1, liveCard.scheduledTime, liveCard.text2)
                } else {
                    binding.liveStream.tvLiveText.text =
                        liveCard.text1 ?: ""
                }
            }

            showCreditsWarning(liveCard.creditsExhaustedMessage)

            // Timings
            if (liveCard.canEdit.isEnabled()) {
                // The timings block further down sets this visibility again from canEdit,
                // canDelete and canStartnew, and that later result is the one left on screen.
                binding.liveStream.ivDots.visibility = View.VISIBLE
            } else {
                binding.liveStream.ivDots.visibility = View.GONE
            }

            // Clock Icon
            if (liveCard.text2.isNotEmpty() && viewModel.isPermissionGranted()) {
                binding.liveStream.tvCenter.visibility = View.VISIBLE
                binding.liveStream.tvCenter.text = liveCard.text2
            } else {
                binding.liveStream.tvCenter.visibility = View.GONE
            }

            // Batch Code
            if (liveCard.cta != null) {

                if (liveCard.cta?.text.isNotEmpty()) {
                    binding.liveStream.tvGoLive.visibility = View.VISIBLE
                    binding.liveStream.tvGoLive.text = liveCard.cta?.text

                    // Only a deeplink whose screen is exactly AGORA_SCHEDULED schedules the
                    // join-button refresh.
                    if(liveCard.cta?.deeplink!=null && liveCard.cta?.deeplink?.screen=="AGORA_SCHEDULED") {
                        try {
                            var paramList=Gson().fromJson(liveCard.cta?.deeplink?.paramList, ParamList::class.java)

                            val cal = Calendar.getInstance()
                            val currentTimeInMillis = cal.timeInMillis
                            // paramOne is read as an epoch-millisecond time. If it is 60000 ms
                            // ahead of now, the delay is 60000. A past time gives a negative diff
                            // and is clamped to 1 ms. A non-numeric or missing paramOne gives
                            // null, and nothing is posted.
                            val diffMillis = liveCard.cta?.deeplink?.paramOne?.toLongOrNull()?.minus(currentTimeInMillis)

                            // Schedule a callback for the time given in paramOne (at least 1 ms ahead)
                            if (diffMillis != null) {
                                val delayMillis = if (diffMillis < 0) 1L else diffMillis
                                var runnable = Runnable {
                                    updateJoinButton()
                                }
                                // Each call to bindLiveCard posts another callback, so rebinding
                                // the same card several times runs updateJoinButton once per bind.
                                joinButtonHandler.postDelayed(runnable, delayMillis)
                            }
                        }catch (e: Exception) {
                            // Any failure while parsing or scheduling is only logged, and the rest
                            // of the card still binds.
                            ErrorLogger.logException(e)
                        }
                    }

                }

                // The click listener is set whenever cta exists. With empty cta text, the view
                // keeps whatever visibility it had before.
                binding.liveStream.tvGoLive.setOnClickListener {
                    onGoLiveClick(liveCard, alertDialog, it)
                }
            } else {
                binding.liveStream.tvGoLive.visibility = View.GONE
            }
            if (liveCard.emblem != null) {
                binding.liveStream.tvBottomText.visibility = View.VISIBLE
                when {
                    // Both epochs set gives a time-format range. Both missing falls back to the
                    // emblem text, or hides the view if that text is null. Exactly one set goes to
                    // formatDateTimeRange with the other as null.
                    liveCard.emblem?.startDateEpoch != null && liveCard.emblem?.endDateEpoch != null -> binding.liveStream.tvBottomText.text =
                        formatDateRange(
                            liveCard.emblem?.startDateEpoch,
                            liveCard.emblem?.endDateEpoch,
                            DateTimeUtils.TIME_FORMAT
                        )
                    liveCard.emblem?.startDateEpoch == null && liveCard.emblem?.endDateEpoch == null -> {
                        if (liveCard.emblem?.text != null) {
                            binding.liveStream.tvBottomText.text = liveCard.emblem?.text
                        } else {
                            binding.liveStream.tvBottomText.visibility = View.GONE
                        }
                    }
                    else -> binding.liveStream.tvBottomText.text =
                        formatDateTimeRange(liveCard.emblem?.startDateEpoch, liveCard.emblem?.endDateEpoch)
                }

                // Without an icon URL the done button is hidden, even though the emblem text may
                // still show.
                if (liveCard.emblem?.iconUrl.isNotEmpty()) {
                    binding.liveStream.ivBottomText.visibility = View.VISIBLE
                    loadImageWithPlaceholder(
                        binding.liveStream.ivBottomText, liveCard.emblem?.iconUrl, R.drawable
                            .ic_clock_time_colorsecondarytext
                    )
                } else {
                    binding.liveStream.ivBottomText.visibility = View.GONE
                }
            } else {
                binding.liveStream.tvBottomText.visibility = View.GONE
                binding.liveStream.ivBottomText.visibility = View.GONE
            }


            if (liveCard.emblem2 != null && liveCard.emblem2?.text.isNotEmpty()) {
                // Attendance Icon
                binding.liveStream.llLabel.visibility = View.VISIBLE
                binding.liveStream.tvLabel.text = liveCard.emblem2?.text
                // A missing or unusable text color falls back to white.
                setTextColorOrDefault(binding.liveStream.tvLabel, liveCard.emblem2?.color, "#FFFFFF")
                try {
                    // Color.parseColor throws IllegalArgumentException for a malformed or null
                    // bgColor. The catch keeps the text visible and only leaves the background
                    // untinted.
                    ViewUtils.tintDrawable(
                        binding.liveStream.llLabel.background, Color.parseColor(liveCard.emblem2?.bgColor)
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } else {
                binding.liveStream.llLabel.visibility = View.GONE
            }

            // Book Icon
            if (!liveCard.canEdit.isEnabled() && liveCard.emblem2 == null) {
                binding.liveStream.llRightAction.visibility = View.GONE
            } else {
                binding.liveStream.llRightAction.visibility = View.VISIBLE
            }

            // Timings
            if(liveCard.canEdit.isEnabled() || liveCard.canDelete.isEnabled() || liveCard.canStartnew.isEnabled()) {
                binding.liveStream.ivDots.visibility = View.VISIBLE
            } else {
                binding.liveStream.ivDots.visibility = View.GONE
            }
            binding.liveStream.ivDots.setOnClickListener {
                onLiveCardClick(liveCard, it)
            }
        } else {
            // A null card hides only this icon. Every other live-stream view keeps the state from
            // the previous bind.
            binding.liveStream.contentRoot.visibility = View.GONE
        }
    }

    /*
     * Shows the details of one batch: it reads the batch, the user role and role-specific extras from
     * the fragment arguments, then fills the binding with timings, students, notices, live cards and a
     * scoreboard card. onViewReady does the one-time setup in a fixed order. First it hides edit
     * controls, then configures the list, reads the arguments, binds the data and wires the click
     * handlers. onBatchDetailsFetched passes a newly fetched BatchList to the view model and redraws
     * the card sections from it. The host screen is reached through BatchDetailsListener, and binding
     * and viewModel are lateinit, so no method here may run before both are assigned.
     */

  /** Shows or hides the scoreboard section of the batch view. */
    fun showScoreboard(scoreBoardSummary: ScoreBoardSummary?) {
        // The whole section depends on whether the summary is null: a null summary hides both the
        // title text and the scoreboard layout.
        val isScoreboardAvailable = scoreBoardSummary != null
        binding.apply {
            challengesText.visibility = if (isScoreboardAvailable) View.VISIBLE else View.GONE
            challenges.container.visibility = if (isScoreboardAvailable) View.VISIBLE else View.GONE
            if (isScoreboardAvailable) {
                // The !! cannot throw here, because isScoreboardAvailable was computed from this
                // same value being non-null.
                challengesText.text = scoreBoardSummary!!.title
                val scoreBoardCard = scoreBoardSummary.scoreboardCard
                // If the summary exists but its card is null, the layout is shown, but none of the
                // card views below are updated on this call.
                if (scoreBoardCard != null) {
                    // Each image load passes a bundled drawable next to the remote icon URL, and
                    // the URL may be null through the safe calls.
                    ViewUtils.loadImage(
                        challenges.ivRank,
                        scoreBoardCard.info?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_rank)
                    )
                    challenges.textRank.text = scoreBoardCard.info?.subHeading
                    challenges.tvRank.text = scoreBoardCard.info?.heading
                    ViewUtils.loadImage(
                        challenges.ivPoints,
                        scoreBoardCard.info2?.icon,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_price_cut)
                    )
                    challenges.textPoints.text = scoreBoardCard.info2?.subHeading
                    challenges.tvPoints.text = scoreBoardCard.info2?.heading
                    ViewUtils.loadBackground(
                        challenges.rlBackgroundImage,
                        scoreBoardCard.backgroundUrl
                    )
                    challenges.tvScoreboard.text = scoreBoardCard.cta?.text
                    // The last argument is a literal colour string handed to ViewUtils together
                    // with the server-supplied colour.
                    ViewUtils.setTextColor(
                        challenges.tvScoreboard,
                        scoreBoardCard.cta?.textColor,
                        "#009AE0"
                    )
                    challenges.tvScoreboard.setOnClickListener {
                        onScoreBoardCtaClick(scoreBoardCard, it)
                    }
                    // Footer visibility is set on every call, so a card without a footer hides a
                    // footer that an earlier call showed.
                    if (scoreBoardCard.footer != null) {
                        challenges.rlWinPoints.visibility = View.VISIBLE
                        ViewUtils.loadImage(
                            challenges.ivBottomPoints,
                            scoreBoardCard.footer?.leftIcon,
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_win_points)
                        )
                        ViewUtils.loadImage(
                            challenges.ivNext,
                            scoreBoardCard.footer?.rightIcon,
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_navigate_next_black
                            )
                        )
                        challenges.tvWinPoints.text = scoreBoardCard.footer?.text
                        ViewUtils.setTextColor(
                            challenges.tvWinPoints,
                            scoreBoardCard.footer?.textColor,
                            "#000000"
                        )
                        challenges.rlWinPoints.setOnClickListener {
                            onFooterClick(scoreBoardCard, it)
                        }
                    } else challenges.rlWinPoints.visibility = View.GONE
                }
            }
        }
    }

    /** Called when the view is ready; sets up RecyclerView, listeners, and UI. */
    override fun onViewReady(view: View) {
        with(viewModel) {
            // The edit and timing buttons are hidden for an active session or student mode;
            // nothing in this method shows them again.
            if (isSessionActive() || isStudentMode()) {
                binding.apply {
                    addBatchTimingsButton.visibility = View.GONE
                    editBatchDetailsButton.visibility = View.GONE
                }
            }
        }
        binding.batchesRecyclerView.apply {
            // A horizontal list; the spacing comes from a dimension resource, and toInt truncates
            // its fractional pixel value.
            layoutManager = LinearLayoutManager(
                this@BatchDetailsFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext().resources.getDimension(R.dimen.ayp_16dp).toInt(),
                    0
                )
            )
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key only yields null.
        batch = requireArguments().getParcelable(PARAM_BATCH_DETAILS)
        // The nullable cast gives null for a missing role and throws ClassCastException if the
        // stored value is not a UserRole.
        userType = requireArguments().getSerializable(PARAM_USER_TYPE) as UserRole?

        if (userType == UserRole.TUTOR) {
            coownerSettings = requireArguments().getParcelable(PARAM_COOWNER_SETTINGS)
        } else {
            // Non-tutors get the timings list and have their optional views hidden; tutors skip
            // both.
            timings = requireArguments().getParcelableArrayList(PARAM_TIMINGS_LIST)
            hideOptionalViews()
        }

        updateBatchInfo()

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener { onBatchRefresh() }
        }

        listener?.dismiss()

        updateShareIcon()
        // batch is read from the arguments above this call, so bindBatchDetails gets the parcelled
        // value, or null if it was not supplied.
        bindBatchDetails(batch)
        observeBatchEvents()
        observeViewModel()

        binding.apply {
            markReviewAttendanceText.setOnClickListener { onSectionOneClick(it) }

            doneButton.setOnClickListener { onSectionOneRetryClick(it) }

            announcementEmptyText.setOnClickListener { onSectionThreeClick(it) }

            editBatchDetailsButton.setOnClickListener { onSectionFourClick(it) }

            addBatchTimingsButton.setOnClickListener { onEditIconClick(it) }

            addFacultyButton.setOnClickListener { onNoticeClick(it) }

            addStudentButton.setOnClickListener { onScheduleRetryClick(it) }

            viewAllBatchText.setOnClickListener { onNoticeClick(it) }

            viewAllText.setOnClickListener { onShareClick(it) }

            viewAnnouncementsText.setOnClickListener { onReportClick(it) }

            shareWhatsappIcon.setOnClickListener { onSectionTwoClick(it) }
        }
        hideBannerView()
        with(viewModel) {
            // Offline mode swaps the timing button and header strings to the class wording. The
            // faculty note's visibility follows the same flag through the toVisibility extension.
            if (isOfflineMode()) {
                binding.apply {
                    addBatchTimingsButton.text = getString(R.string.edit_class_timings)
                    batchTimingsText.text = getString(R.string.offline_class)
                }
            } else {
                binding.apply {
                    addBatchTimingsButton.text = getString(R.string.edit_batch_timings)
                    batchTimingsText.text = getString(R.string.batch_timings)
                }
            }
            binding.facultyNoteText.apply {
                visibility = isOfflineMode().toVisibility()
            }
        }
    }

    /** Called when new batch details are available. */
    fun onBatchDetailsFetched(batchDetails: BatchList) {
        with(viewModel) {
            // The view model receives the new batch before any section is redrawn from it.
            setBatchList(batchDetails)

            showNotices(batchDetails.announcements)
            bindLiveCard(batchDetails.liveCard)
            // Both live-card variants go through the same binder, and the boolean tells the V2
            // card apart from the older one.
            bindZoomLiveCard(batchDetails.zoomLiveCard, false)
            bindZoomLiveCard(batchDetails.zoomLiveCardV2, true)
            showScoreboard(batchDetails.scoreboardSummary)
        }
    }

    fun showStudents(students: ArrayList<StudentBaseModel>?, totalStudents: Int) {

        with(binding) {

            // A null or empty list hides the whole studentsLayout. In that case the three icons
            // keep whatever visibility they had before.
            val isValid = (students != null) && (students.size > 0)

            studentsLayout.visibility = if (isValid) View.VISIBLE else View.GONE

            if (isValid) {

                // The !! cannot throw because isValid already excluded null. The summary text
                // comes from the view model using both the list and totalStudents, so it can
                // differ from the list size.
                val topThreeStudentNames = viewModel.formatStudentNames(students!!, totalStudents)

                studentsText.text = topThreeStudentNames

                with(students[0]) {
                    ViewUtils.loadProfileImage(student1Icon, imageUrl, name)
                }
                student1Icon.visibility = View.VISIBLE

                // The icons follow the list size. With one student only icon 1 shows and icons 2
                // and 3 are hidden. With two, icons 1 and 2 show and icon 3 is hidden. Three or
                // more show all three, and any entries past the third are not drawn.
                if (students.size >= 2) {

                    with(students[1]) {
                        ViewUtils.loadProfileImage(student2Icon, imageUrl, name)
                    }
                    student2Icon.visibility = View.VISIBLE

                    if (students.size >= 3) {

                        with(students[2]) {
                            ViewUtils.loadProfileImage(student3Icon, imageUrl, name)
                        }
                        student3Icon.visibility = View.VISIBLE
                    } else {
                        student3Icon.visibility = View.GONE
                    }
                } else {
                    student2Icon.visibility = View.GONE
                    student3Icon.visibility = View.GONE
                }
            }
        }
    }

    fun showAddFacultyOptions() {
        // Returns silently when there is no listener, when it refuses faculty additions, or when
        // the batch is archived. Short-circuiting means isArchived is only asked after
        // canAddFaculty returned true.
        if ((listener == null || !listener!!.canAddFaculty()) || listener!!.isArchived()) {
            return
        }
        // Only the batch owner gets the sheet: a null batch or ownerId counts as false, and every
        // non-owner gets the owner-only message.
        val canAddFaculty = batch?.ownerId?.let { viewModel.isCurrentUser(it) } ?: false
        if (canAddFaculty) {
            val bottomSheetDialog = BottomSheetDialog(requireContext())

            // Inflated with a null parent because the view is handed to the dialog through
            // setContentView below.
            val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)

            // init views
            val tvOptionHeader = sheetView.findViewById<TextView>(R.id.tv_option_header)
            val tvOption1 = sheetView.findViewById<TextView>(R.id.tv_option_1)
            val tvOption2 = sheetView.findViewById<TextView>(R.id.tv_option_2)
            val tvCancel = sheetView.findViewById<TextView>(R.id.tv_cancel)

            // set values
            tvOptionHeader.text = getString(R.string.add_new_faculty)
            tvOption1.setText(R.string.add_manually)
            tvOption2.text = getString(R.string.add_from_contacts)

            tvOption1.visibility = View.VISIBLE
            tvOption2.visibility = View.VISIBLE
            tvOptionHeader.visibility = View.VISIBLE

            // Each option handler is given the dialog instance it belongs to.
            tvOption1.setOnClickListener { onZoomSheetFirstOption(bottomSheetDialog, it) }

            tvOption2.setOnClickListener { onZoomSheetSecondOption(bottomSheetDialog, it) }

            tvCancel.setOnClickListener { onSheetDismissClick(bottomSheetDialog, it) }

            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.show()
        } else {
            onMessageAction(getString(R.string.this_activity_can_performed_by_owner))
        }
    }

    /*
     * Renders a batch's live-class card, routes its clicks, builds date text and opens deeplinks from
     * card or CTA actions. bindLiveCard picks one of two card layouts and shows, hides and fills each
     * part from the nullable card fields, wiring clicks to handlers that share one "no students"
     * dialog. The formatting helpers join optional epoch values and texts into display strings using
     * the comma_separated_full_date_time resource. handleCta leads either to the credits dialog or to
     * openDeeplink, which picks an activity launch or plain navigation by user type, screen and stack
     * type. The fields batch, coownerSettings, liveCards, viewModel and binding are shared state read
     * by these methods, and the lateinit ones must be assigned before any of them runs.
     */

    /**
     * Fills either the V2 or the regular live-card layout from liveCard, and hides the whole card
     * when liveCard is null. Several views get visibility set twice (tvLiveText, ivDots), so the
     * later steps decide the final state and the order must be kept. Every click listener is
     * replaced on each call, so rebinding never stacks handlers.
     */
    @SuppressLint("Range")
    fun bindZoomLiveCard(
        liveCard: BatchList.LiveCard?,
        isZoomCardV2: Boolean
    ) {

        // Both layouts are used through the same view ids below, so each must expose every view
        // this method touches.
        val zoom =
            if (isZoomCardV2)
                binding.zoomLiveV2
            else
                binding.zoomLive

        // Built on every call, even when liveCard is null, and handed to the Go Live and root
        // click handlers. Confirming it asks the host to add students.
        val dialog = ImageMessageDialog(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch),
            getString(R.string.add_students),
            object : ImageMessageDialog.ImageDialogListener {
                override fun onConfirm(type: Int) {
                    listener?.onAddStudentsClicked()
                }

                // Cancel adds no action of its own; closing is left to the dialog.
                override fun onCancel(type: Int) {}
            },
            true,
            getString(R.string.cancel_caps),
            true
        )

        if (liveCard != null) {

            zoom.contentRoot.visibility = View.VISIBLE

            // Thumbnail
            if (isNotEmpty(liveCard.imageUrl)) {
                zoom.ivThumbnail.visibility = View.VISIBLE
                loadImage(
                    zoom.ivThumbnail,
                    liveCard.imageUrl,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_go_live)
                )
            } else {
                zoom.ivThumbnail.visibility = View.GONE
            }

            // Main text
            when {
                // This branch wins over text whenever any of text1, text2 or scheduled time is
                // set. With an active session, text1 "Class on ", a time and text2 "today" give
                // "Class on <date, time> today"; without one only text1 shows, or an empty string
                // if text1 is null.
                liveCard.text1 != null || liveCard.text2 != null || liveCard.getScheduledTime() != null -> {
                    zoom.tvLiveText.visibility = View.VISIBLE
                    if (viewModel.isSessionActive()) {
                        zoom.tvLiveText.text = formatTextWithDate(
                            liveCard.text1, liveCard.getScheduledTime(), liveCard.text2
                        )
                    } else {
                        zoom.tvLiveText.text = liveCard.text1 ?: ""
                    }
                }

                // Reached only when text1, text2 and scheduled time are all null.
                liveCard.text != null -> {
                    zoom.tvLiveText.visibility = View.VISIBLE
                    zoom.tvLiveText.text = liveCard.text
                }

                else -> {
                    zoom.tvLiveText.visibility = View.GONE
                }
            }

            // Menu
            if (isTrue(liveCard.canEdit)) zoom.ivDots.visibility = View.VISIBLE
            else zoom.ivDots.visibility = View.GONE

            // text2
            if (isNotEmpty(liveCard.text2)) {
                // The same text2 can also appear inside tvLiveText through formatTextWithDate;
                // this center copy needs the permission check.
                if (viewModel.isPermissionGranted()) {
                    zoom.tvCenter.visibility = View.VISIBLE
                    zoom.tvCenter.text = liveCard.text2
                } else {
                    zoom.tvCenter.visibility = View.GONE
                }
            } else {
                zoom.tvCenter.visibility = View.GONE
            }

            // Go Live
            if (liveCard.cta != null) {
                // With an empty CTA text, visibility is left as the previous bind set it, while
                // the click listener below is still attached.
                if (isNotEmpty(liveCard.cta.text)) {
                    zoom.tvGoLive.visibility = View.VISIBLE
                    // For example, with two live cards the button reads start_class even if
                    // cta.text is "Go Live".
                    zoom.tvGoLive.text =
                        if (liveCards.size > 1)
                            getString(R.string.start_class)
                        else
                            liveCard.cta.text
                }

                zoom.tvGoLive.setOnClickListener { v ->
                    onZoomGoLiveClick(
                        liveCard,
                        isZoomCardV2,
                        dialog,
                        v
                    )
                }
            } else {
                zoom.tvGoLive.visibility = View.GONE
            }

            // Root click
            zoom.contentRoot.setOnClickListener { v ->
                onZoomClick(liveCard, isZoomCardV2, dialog, v)
            }

            // Bottom text (emblem)
            if (liveCard.emblem != null) {

                // Made visible first; the branch with no epochs and no emblem text hides it again.
                zoom.tvBottomText.visibility = View.VISIBLE

                when {
                    // Both epochs: times only, as "<start time> - <end time>" in TIME_FORMAT.
                    liveCard.emblem.startDateEpoch != null && liveCard.emblem.endDateEpoch != null -> {
                        zoom.tvBottomText.text = formatDateRange(
                            liveCard.emblem.startDateEpoch,
                            liveCard.emblem.endDateEpoch,
                            DateTimeUtils.TIME_FORMAT
                        )
                    }

                    // No epochs: the emblem's own text is the fallback.
                    liveCard.emblem.startDateEpoch == null &&
                            liveCard.emblem.endDateEpoch == null -> {

                        if (liveCard.emblem.text != null) {
                            zoom.tvBottomText.text = liveCard.emblem.text
                        } else {
                            zoom.tvBottomText.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Exactly one epoch is set here. Only a start gives "<date, time>"; only
                        // an end gives " - <date, time>" with the leading separator.
                        zoom.tvBottomText.text =
                            formatDateTimeRange(
                                liveCard.emblem.startDateEpoch,
                                liveCard.emblem.endDateEpoch
                            )
                    }
                }

                // Icon
                if (isNotEmpty(liveCard.emblem.iconUrl)) {
                    zoom.ivBottomText.visibility = View.VISIBLE
                    // The clock drawable fills the view until the icon loads.
                    loadImageWithPlaceholder(
                        zoom.ivBottomText,
                        liveCard.emblem.iconUrl,
                        R.drawable.ic_clock_time_colorsecondarytext
                    )
                } else {
                    zoom.ivBottomText.visibility = View.GONE
                }

            } else {
                zoom.tvBottomText.visibility = View.GONE
                zoom.ivBottomText.visibility = View.GONE
            }

            // Emblem2 label
            if (liveCard.emblem2 != null && isNotEmpty(liveCard.emblem2.text)) {

                // emblem2's text goes into the label; the main text in tvLiveText is kept.
                zoom.llLabel.visibility = View.VISIBLE
                zoom.tvLabel.text = liveCard.emblem2.text

                // The label text color comes from emblem2.color, falling back to white.
                setTextColorOrDefault(
                    zoom.tvLabel,
                    liveCard.emblem2.color,
                    "#FFFFFF"
                )

                // Color.parseColor throws on a malformed color string; catching and logging lets
                // the rest of the card still bind.
                try {
                    ViewUtils.tintDrawable(
                        zoom.llLabel.background,
                        Color.parseColor(liveCard.emblem2.bgColor)
                    )
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }

            } else {
                zoom.llLabel.visibility = View.GONE
            }

            // Right actions
            if (!isTrue(liveCard.canEdit) && liveCard.emblem2 == null) {
                // The right-side area stays only when the card is editable or has an emblem2
                // label.
                zoom.llRightAction.visibility = View.GONE
            } else {
                zoom.llRightAction.visibility = View.VISIBLE
            }

            // This overrides the canEdit-only dots visibility set earlier: the menu shows if any
            // of edit, delete or start-new is allowed.
            if (!isTrue(liveCard.canEdit) &&
                !isTrue(liveCard.canDelete) &&
                !isTrue(liveCard.canStartnew)
            ) {
                zoom.ivDots.visibility = View.GONE
            } else {
                zoom.ivDots.visibility = View.VISIBLE
            }

            // Dots click
            zoom.ivDots.setOnClickListener { v ->
                onLiveCardRowClick(liveCard, v)
            }

        } else {
            // No listeners are touched here, so ones from an earlier bind stay on the hidden
            // views.
            zoom.contentRoot.visibility = View.GONE
        }
    }

    /**
     * Reverses showProgressDialog: touches are allowed again and the refresh spinner stops.
     */
    override fun dismissProgressDialog() {
        enableTouch()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * A message shows the credits warning in the live-stream area; null hides the banner instead.
     */
    fun showCreditsWarning(message: CreditsExhaustedMessage?) {
        if (message != null) {
            binding.liveStream.tvCreditsWarning.showCreditsExhausted(message, requireContext())
        } else {
            hideBannerView()
        }
    }

    /**
     * Injection runs before the parent view is set. A null view or one that is not a ViewGroup
     * makes the cast throw.
     */
    fun setupRootView(view: View?) {
        buildComponent().inject(this)
        setParentView2(view as ViewGroup)
    }

    /**
     * The credits prompt takes precedence over the deeplink; with neither set, nothing happens.
     */
    fun handleCta(
        cta: CTAModel,
        creditsExhaustedMessage: CreditsExhaustedMessage?
    ) {
        if (cta.creditsExhaustedPrompt != null) {
            showCreditsExhaustedDialog(cta, creditsExhaustedMessage)
        } else if (cta.deeplink != null) {
            openDeeplink(cta.deeplink!!)
        }
    }

    /**
     * Each present epoch becomes "<date>, <time>"-style text through the resource pattern, with "
     * - " before the end part. Both null returns an empty string; both set gives "<start date,
     * time> - <end date, time>".
     */
    fun formatDateTimeRange(startEpoch: Long?, endEpoch: Long?): String {
        var result: String = ""
        startEpoch?.let {
            result += "" + String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWithPattern(
                    startEpoch, DateTimeUtils.DATE_FORMAT
                ),
                DateTimeUtils.formatMillisWithPattern(
                    startEpoch, DateTimeUtils.TIME_FORMAT
                )
            )
        }

        endEpoch?.let {
            result += " - " + String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWithPattern(
                    endEpoch, DateTimeUtils.DATE_FORMAT
                ),
                DateTimeUtils.formatMillisWithPattern(
                    endEpoch, DateTimeUtils.TIME_FORMAT
                )
            )
        }

        return result
    }

    /**
     * Joins the parts with no separator between text1 and the date, and one space before text2.
     * All three null returns an empty string.
     */
    fun formatTextWithDate(
        text1: String?,
        scheduledTime: Long?,
        text2: String?
    ): String {
        var result: String = ""
        text1?.let {
            result += "$text1"
        }
        scheduledTime?.let {
            result += String.format(
                getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWithPattern(
                    scheduledTime, DateTimeUtils.DATE_FORMAT
                ),
                DateTimeUtils.formatMillisWithPattern(
                    scheduledTime, DateTimeUtils.TIME_FORMAT
                )
            )
        }
        text2?.let {
            result += " $text2"
        }

        return result
    }

    /**
     * Like formatDateTimeRange but with a single caller-given pattern for both epochs;
     * bindLiveCard passes TIME_FORMAT, so "10:00 - 11:00"-style text results.
     */
    fun formatDateRange(
        startEpoch: Long?,
        endEpoch: Long?,
        dateFormat: String?
    ): String {
        var result = ""
        startEpoch?.let {
            result += "" + DateTimeUtils.formatMillisWithPattern(
                startEpoch, dateFormat
            )
        }
        endEpoch?.let {
            result += " - " + DateTimeUtils.formatMillisWithPattern(
                endEpoch, dateFormat
            )
        }
        return result
    }

    /**
     * batch_id and batch_name are added only when batch is set; tutor_id, the current user's id,
     * only when the permission check passes.
     */
    fun buildTrackingParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        batch?.let {
            map["batch_id"] = it.batchId
            map["batch_name"] = it.name
        }
        if (viewModel.isPermissionGranted()) {
            map["tutor_id"] = viewModel.dataManager.userId
        }
        return map
    }

    override fun showProgressDialog() {
        disableTouch()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Stores the batch name in paramSeven, then for user type 1 picks the route by screen and the
     * stackType read from paramList JSON. For the MM_* screens, "agora" and "hms" launch the
     * deeplink intent with the batch name as PARAM_BATCH_NAME, and other stack types use
     * navigateToDeeplink, except MM_LIVE, which then does nothing. Unlisted screens do nothing.
     * Other user types launch the intent only for AGORA_NEW and AGORA_LIVE and navigate for the
     * rest.
     */
    fun openDeeplink(deeplinkModel: DeeplinkModel) {
        deeplinkHandled = true
        if (viewModel.dataManager.userType == UserRole.STUDENT.value) {
            // paramList is parsed even for screens that end in the empty else branch.
            val paramList = Gson().fromJson(
                deeplinkModel.paramList,
                ParamList::class.java
            )
            deeplinkModel.paramSeven = batch?.name
            when (deeplinkModel.screen) {
                "MM_NEW_SCHEDULED" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                "MM_SCHEDULED" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    // Only this branch skips starting an activity when no intent comes back.
                    DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)?.let {
                        startActivity(it.putExtra("PARAM_BATCH_NAME", batch?.name))
                    }
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                "MM_LIVE" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                }

                "MM_LIVE_NEW" -> if (paramList.stackType == "agora") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else if (paramList.stackType == "hms") {
                    startActivity(
                        DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                            ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                    )
                } else {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }

                else -> {}
            }
        } else {
            // Same paramSeven assignment as the type 1 branch, so both routes carry the batch
            // name.
            deeplinkModel.paramSeven = batch?.name
            when (deeplinkModel.screen) {
                "AGORA_NEW", "AGORA_LIVE" -> startActivity(
                    DeeplinkNavigator.getDeeplinkIntent(requireContext(), deeplinkModel)
                        ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                )

                else -> {
                    DeeplinkNavigator.navigateToDeeplink(requireContext(), deeplinkModel)
                }
            }
        }
    }

    /**
     * True when the current user owns the batch or the co-owner settings grant attendance
     * permission. A missing batch or owner id makes the ownership part false, so only
     * attendancePermission can grant access.
     */
    fun hasBatchPermission(): Boolean {
        val isOwner = batch?.ownerId?.let {
            viewModel.isCurrentUser(it)
        } ?: false

        return isOwner || isTrue(coownerSettings?.attendancePermission)
    }

    /*
     * Shows a batch's details and reacts to batch, archive, deletion and meeting-session results from
     * BatchDetailViewModel through LiveData observers that toggle a progress dialog and then rebind or
     * refetch the batch. The batch and co-owner settings it holds decide who may manage students or
     * run owner-only actions. Actions that the hosting screen must perform are passed up through the
     * nested BatchDetailsListener. Analytics for the add-students click are recorded before that
     * permission check runs.
     */

    /**
     * True if the current user owns the batch, or if the co-owner's studentManagementPermission
     * passes isEnabled(). With no batch the ownership test yields false.
     */
    fun canManageStudents(): Boolean {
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
        binding.liveStream.tvCreditsWarning.visibility = View.GONE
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

        viewModel.studentBatchDetailLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showProgressDialog()
                ResourceStatus.ERROR -> dismissProgressDialog()
                ResourceStatus.SUCCESS -> {
                    dismissProgressDialog()
                    resource.data?.let { bindBatchDetails(it) }
                }

                else -> {}
            }
        }

        viewModel.liveClassStatusLiveData.observe(this) { resource ->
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

        viewModel.studyMaterialDeleteStatusLiveData.observe(this) { resource ->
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

        viewModel.archiveStatusLiveData.observe(this) { resource ->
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
                    resource.data?.zoomUserName = viewModel.getUserModel().name
                    resource.data?.zoomUserId = viewModel.getUserModel().id.toString()
                    ZoomMeetingHelper.startMeeting(
                        context,
                        resource.data,
                        object : MeetingListener {
                            override fun onMeetingCreated(hostId: String) {
                                ErrorLogger.log(
                                    IllegalStateException(
                                        "Create meeting fail"
                                    )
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
                        }.let { meeting -> { meeting.onMeetingJoined() } },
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

    /**
     * A deeplink's intent is null when no screen has its name; nothing starts then.
     */
    @JvmName("startActivityIfAny")
    private fun startActivity(intent: Intent?) {
        intent?.let { super.startActivity(it) }
    }

    /**
     * Runs after a Zoom join returns: the batch is fetched again, as after any meeting join.
     */
    private fun zoomJoinCallbackBody() {
        viewModel.fetchBatchDetails(batch?.batchCode)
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
                    event = "batch_add_students_click",
                    properties = map,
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

    /*
     * Hosts a batch detail screen and turns taps on it into permission-checked calls on a host
     * activity that implements BatchDetailsListener, on BatchDetailViewModel, or into dialogs and
     * bottom sheets. onAttach binds the listener, and onCreateView inflates the binding and creates
     * the view model, so every handler below needs both to have run. Most handlers first check for an
     * archived batch, then for ownership or co-owner permission through batch and coownerSettings, and
     * only then forward to the listener. A confirmed credits prompt sets deeplinkHandled, and onResume
     * uses that flag to refresh batch data once when the user returns.
     */

    /**
     * Reuses a three-option bottom sheet layout and shows only the options that the card's
     * canEdit, canDelete and canStartnew flags enable. The card's deeplink paramList is parsed
     * into a ParamList once and shared by the first two handlers. Option 1 (edit label) calls
     * onStartLiveClick, option 2 (delete label) calls onRemoveLiveSessionClick, and option 3 calls
     * startLiveClassFromCard. Each handler gets the sheet so that it can dismiss it.
     */
    fun showLiveCardMenu(card: BatchList.LiveCard) {
        val bottomSheet = BottomSheetDialog(requireContext())
        val inflater = requireActivity().layoutInflater
        val bottomSheetView = inflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

        val tvOption1 = bottomSheetView.findViewById(R.id.tv_option_1) as TextView
        val tvOption2 = bottomSheetView.findViewById(R.id.tv_option_2) as TextView
        val tvOption3 = bottomSheetView.findViewById(R.id.tv_option_3) as TextView
        val tvCancel = bottomSheetView.findViewById(R.id.tv_cancel) as TextView
        tvOption1.setText(R.string.edit_live_class)
        tvOption2.setText(R.string.delete_live_class)
        tvOption3.setText(R.string.start_new_live_class)
        tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new2, 0, 0, 0)
        tvOption3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_live_bottom_sheet, 0, 0, 0)
        tvOption1.visibility = ViewUtils.visibilityOf(ViewUtils.isEnabledFlag(card.canEdit))
        tvOption2.visibility = ViewUtils.visibilityOf(ViewUtils.isEnabledFlag(card.canDelete))
        tvOption3.visibility = ViewUtils.visibilityOf(ViewUtils.isEnabledFlag(card.canStartnew))
        // If the card has no deeplink, Gson receives a null string and returns null, so the
        // handlers can get a null ParamList.
        val fromJson = Gson().fromJson(card.cta.deeplink?.paramList, ParamList::class.java)
        val fragment: BatchDetailsFragment = this
        tvOption1.setOnClickListener { v: View ->
            onStartLiveClick(
                bottomSheet,
                fromJson,
                card,
                v
            )
        }
        tvOption2.setOnClickListener { v: View ->
            onRemoveLiveSessionClick(
                bottomSheet,
                fromJson,
                card,
                v
            )
        }
        tvOption3.setOnClickListener { v: View ->
            startLiveClassFromCard(
                bottomSheet,
                fragment,
                card,
                v
            )
        }
        tvCancel.setOnClickListener { v: View -> dismissBottomSheet(bottomSheet, v) }
        bottomSheet.setContentView(bottomSheetView)
        bottomSheet.show()
    }

    /**
     * Archived batches, or a missing listener, stop here with the archive message. After that,
     * only the owner or a co-owner with edit permission reaches the listener.
     */
    fun onEditBatchClick() {
        if (listener == null || listener!!.isArchived()) {
            onFeatureAction(R.string.archive_batch)
            return
        }
        val isOwner =
            batch != null && viewModel.isCurrentUser(batch!!.ownerId)
        if (!isOwner &&
            (coownerSettings == null || !ViewUtils.isEnabledFlag(coownerSettings!!.batchEditPermission))
        ) {
            onFeatureAction(R.string.faculty_access_error)
            return
        }
        // Forwards to the listener with the fixed values 12311 and false.
        listener?.updateStudentCount(12311, false)
    }

    /**
     * When viewModel.isPermissionGranted is false, every non-archived tap goes straight to
     * onAddStudents. When it is true, the click is tracked first. A batch with at least one
     * subject then goes to onAddStudents. A batch with no subjects shows a missing-info dialog to
     * authorised users and an access error to everyone else.
     */
    fun onMissingDetailsClick() {
        if (listener == null || listener!!.isArchived()) {
            onFeatureAction(R.string.archive_batch)
            return
        }
        if (viewModel.isPermissionGranted()) {
            // Tracking runs inside try/catch, so an analytics failure is only logged and does not
            // block the navigation below.
            try {
                val eventProperties = HashMap<String, Any>()
                if (batch != null) {
                    eventProperties["batch_id"] = batch!!.batchId
                    eventProperties["batch_name"] = batch!!.name
                    eventProperties["batch_subject"] = batch!!.subjects.toString()
                }
                // The tutor id is recorded even when batch is null and the batch fields are left
                // out.
                eventProperties["tutor_id"] = viewModel.dataManager.tutorId
                AnalyticsTracker.instance.track(
                    "batch_details_edit_timing_icon_click",
                    eventProperties,
                    requireContext()
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // A null batch or an empty subject list both fall through to the permission check.
            if (batch?.subjects != null && batch!!.subjects.size > 0) {
                listener?.onAddStudents()
            } else {
                val isOwner =
                    batch != null && viewModel.isCurrentUser(batch!!.ownerId)
                if (!isOwner && (coownerSettings == null ||
                            !ViewUtils.isEnabledFlag(coownerSettings!!.batchEditPermission))
                ) {
                    onFeatureAction(R.string.faculty_access_error)
                } else {
                    ImageMessageDialog(
                        requireContext(),
                        4,
                        R.drawable.ic_delete_dialog,
                        getString(R.string.missing_info),
                        getString(R.string.we_require_few_details),
                        getString(R.string.add_batch_details),
                        object : ImageMessageDialog.ImageDialogListener {
                            override fun onConfirm(flags: Int) {
                                // Confirming forwards the fixed values 1231190 and false to the
                                // listener.
                                listener?.updateStudentCount(1231190, false)
                            }

                            override fun onCancel(flags: Int) {}
                        },
                        true,
                        getString(R.string.cancel_caps),
                        true
                    ).show()
                }
            }
        } else {
            listener?.onAddStudents()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request code 435 is the one openAddFacultyFromContacts uses. On success the batch
            // details are fetched again so the newly added faculty appear.
            435 ->                 // add faculties from contacts
                if (resultCode == Activity.RESULT_OK) {
                    // code to run on back from add faculties from contact
                    viewModel.fetchBatchDetails(batch?.batchCode)
                }
            // For 10001, a successful result carrying a PARAM_CODE extra is shown as a message. A
            // successful result without the extra shows an error toast. Results other than
            // RESULT_OK are ignored.
            10001 -> if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra("PARAM_CODE")?.let {
                    viewModel.showMessage(it)
                } ?: run {
                    showToast(getString(R.string.zoom_auth_error))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BatchDetailsListener. Any other host fails fast with a
        // RuntimeException when the fragment attaches.
        listener = if (context is BatchDetailsListener) {
            context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBatchDetailsBinding.inflate(inflater, container, false)
        val view = binding.root
        setupRootView(view)
        // The view model is first assigned here, so calling a handler that touches viewModel
        // before onCreateView would throw for an uninitialised lateinit property.
        viewModel = ViewModelProvider(this, vmFactory)
            .get(BatchDetailViewModel::class.java
            )
        return view
    }

    override fun onDestroyView() {
        joinButtonHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
        // Clearing the listener makes later handler calls take their null-listener branches
        // instead of reaching a destroyed activity.
        listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the user returns from a confirmed credits deeplink, then resets the
        // flag so later resumes do not refresh.
        if (deeplinkHandled) {
            refreshBatchData()
            deeplinkHandled = false
        }
    }

    /**
     * For a missing listener or an archived batch, the owner is offered an unarchive confirmation
     * and others are told to ask the owner. Otherwise, and only when canAddFaculty() is true, the
     * tap is tracked. If attendeeCount is above zero, it goes to onDeleteBatch when
     * hasBatchPermission() allows it. If attendeeCount is zero, it goes to onAddStudentsClicked
     * when canManageStudents() allows it.
     */
    fun onAttendanceClick() {
        if (listener == null || listener!!.isArchived()) {
            val isOwner =
                batch != null && viewModel.isCurrentUser(batch!!.ownerId)
            if (isOwner) {
                ImageMessageDialog(
                    requireContext(),
                    4,
                    R.drawable.ic_unarchive_dialog,
                    getString(R.string.unarchive_confirmation),
                    getString(R.string.you_are_about_to_unarchive),
                    getString(R.string.yes_unarchive),
                    object : ImageMessageDialog.ImageDialogListener {
                        override fun onConfirm(flags: Int) {
                            // Passes the batch code with the NO and YES constants in that order to
                            // archiveBatch.
                            viewModel.archiveBatch(
                                batch?.batchCode,
                                TestConstants.YesNo.NO.value,
                                TestConstants.YesNo.YES.value
                            )
                        }

                        override fun onCancel(flags: Int) {}
                    },
                    true,
                    getString(R.string.cancel_caps),
                    true
                ).show()
            } else {
                onMessageAction(getString(R.string.ask_onwer_to_unarchive))
            }
            return
        }
        if (listener != null && listener!!.canAddFaculty()) {
            AnalyticsTracker.instance.track(
                "batch_details_mark_attendance_click",
                buildTrackingParams(),
                requireContext()
            )
            if (attendeeCount > 0) {
                if (hasBatchPermission()) {
                    listener?.onDeleteBatch()
                } else {
                    onFeatureAction(R.string.faculty_access_error)
                }
                return
            }
            if (canManageStudents()) {
                listener?.onAddStudentsClicked()
            } else {
                onFeatureAction(R.string.faculty_access_error)
            }
        }
    }

    fun onAddNoticeClick() {
        // With permission granted the notice flow also needs canAddFaculty(). Without it the
        // listener is called directly.
        if (viewModel.isPermissionGranted()) {
            if (listener != null && listener!!.canAddFaculty()) {
                listener?.onAddNotice()
            }
        } else {
            listener?.onAddNotice()
        }
    }

    fun openAddDetails() {
        listener?.onAddStudents()
    }

    /**
     * Shows nothing unless the CTA has a creditsExhaustedPrompt with a non-null title. A missing
     * message or button text falls back to an empty string.
     */
    fun showCreditsExhaustedDialog(ctaModel: CTAModel, creditsMessage: CreditsExhaustedMessage?) {
        val cep = ctaModel.creditsExhaustedPrompt
        if (cep != null) {
            val credits = cep.title
            if (credits != null) {
                ImageMessageDialog(
                    requireContext(), 0,
                    R.drawable.ic_live_session_warning, credits, cep.message ?: "",
                    cep.buttonText ?: "", object : ImageMessageDialog.ImageDialogListener {
                        override fun onConfirm(flags: Int) {
                            // Set before launching, so onResume refreshes the batch when the user
                            // comes back from the deeplinked screen.
                            deeplinkHandled = true
                            ctaModel.deeplink?.let {
                                startActivity(
                                    DeeplinkNavigator.instance
                                        .getDeeplinkIntent(requireContext(), it)
                                        ?.putExtra("PARAM_CREDIT_EXHAUST_MESSAGE", creditsMessage)
                                        ?.putExtra("PARAM_BATCH_NAME", batch?.name)
                                )
                            }
                        }

                        override fun onCancel(flags: Int) {}
                    },
                    false, "", true
                ).show()
            }
        }
    }

    /**
     * Does nothing without a listener that allows adding faculty. Below API 29, a missing storage
     * write permission is requested with request code 1 instead of opening the notice. On API 29
     * and above the permission check is skipped.
     */
    fun onDownloadNoticeClick() {
        if (listener == null || !listener!!.canAddFaculty()) {
            return
        }
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissionsLegacy(1, *viewModel.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else if (selectedNotice != null) {
            listener?.onNoticeSelected(selectedNotice!!)
        }
    }

    /**
     * Opens the contacts picker in faculty mode. Its result comes back to onActivityResult under
     * request code 435.
     */
    fun openAddFacultyFromContacts() {
        startActivityForResult(
            Intent(context, AddStudentFromContactsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode)
                .putExtra("PARAM_ADD_FACULTY", true)
                .putExtra("PARAM_BATCH_ID", batch?.batchId), 435
        )
    }

    /**
     * The share click is tracked even when there is nothing to share. Sharing happens only when
     * the batch has a non-empty share message. It uses the generic share sheet when the
     * organisation's isGenericShare flag is enabled, and WhatsApp otherwise.
     */
    fun shareOnWhatsApp() {
        AnalyticsTracker.instance.track(
            "batch_details_whatsapp_share",
            buildTrackingParams(),
            requireContext()
        )
        if (ViewUtils.isNotEmpty(batch?.shareMessage)) {
            if (ViewUtils.isEnabledFlag(viewModel.getOrganizationDetails()?.isGenericShare)) {
                ShareHelper.getInstance()
                    .shareText(requireContext(), batch?.shareMessage)
            } else {
                ShareHelper.getInstance()
                    .shareViaWhatsApp(batch?.shareMessage, requireContext())
            }
        }
    }

    /*
     * Shows one batch's details and the live class actions tied to it, for either a tutor or a
     * student, depending on which factory method built the fragment. The factory methods pack the
     * batch and role data into the fragment's arguments. showLiveCardOptions lists up to three live
     * cards in a bottom sheet and routes each tap to a handler chosen by the card's position.
     * handleLiveCardAction either opens a card's deeplink directly or, for in-app deeplinks, picks a
     * screen, a view model call or a meeting join from the deeplink's screen value. Archive state
     * comes from the listener, and share state comes from the view model's organization details; both
     * are applied straight to the bound views.
     */

    /**
     * Returns true whenever the pull-to-refresh spinner is not running, so the value follows the
     * refresh layout and not a separate loading flag.
     */
    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise, and an application
     * object of the cast type. Each event is forwarded together with this fragment to
     * onEventReceived.
     */
    fun observeBatchEvents() {
        val applicationContext = requireActivity().applicationContext
        disposable = (applicationContext as ClassplusApplication).eventBus().toObservable()
            .subscribe { event -> onEventReceived(this, event) }
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings
    }

    /**
     * The organization details may be null; the result is then handed to ViewUtils.isFlagSet,
     * which chooses between the generic share icon and the messaging share icon.
     */
    fun updateShareIcon() {
        val details = viewModel.getOrganizationDetails()
        val isGenericShareEnabled = ViewUtils.isFlagSet(details?.isGenericShare)

        if (isGenericShareEnabled) {
            binding.shareWhatsappIcon.setImageResource(R.drawable.ic_share_with_bg)
        } else {
            binding.shareWhatsappIcon.setImageResource(R.drawable.ic_whatsapp_share)
        }
    }

    /**
     * A missing listener counts as not archived, because null == true is false. Archived batches
     * dim the edit and add buttons to half alpha and relabel the done button as unarchive.
     */
    fun updateArchiveState() {
        val isArchived = listener?.isArchived() == true
        if (isArchived) {
            binding.archiveLabelText.visibility = View.VISIBLE
            binding.doneButton.setText(R.string.unarchive_batch)
            binding.editBatchDetailsButton.alpha = 0.5f
            binding.addBatchTimingsButton.alpha = 0.5f
            binding.addFacultyButton.alpha = 0.5f
            binding.addStudentButton.alpha = 0.5f
        } else {
            binding.archiveLabelText.visibility = View.GONE
            binding.editBatchDetailsButton.alpha = 1.0f
            binding.addBatchTimingsButton.alpha = 1.0f
            binding.addFacultyButton.alpha = 1.0f
            binding.addStudentButton.alpha = 1.0f
            // Recomputed on every call, so calling this again after attendeeCount changes updates
            // the done button label.
            if (attendeeCount > 0) {
                binding.doneButton.setText(R.string.mark_attendance)
            } else {
                binding.doneButton.setText(R.string.add_students)
            }
        }
    }

    /**
     * A new co-owner sends type 78 with no details; an existing one sends type 79 plus its
     * details. The caller tells the two results apart through request code 435.
     */
    fun openCownerDetails(cowner: BatchOwner?, newCowner: Boolean) {
        val intent = Intent(context, CownerDetailsActivity::class.java)
        intent.putExtra("param_batch_details", batch)

        if (newCowner) {
            intent.putExtra("param_cowner_type", 78)
        } else {
            intent.putExtra("param_cowner_type", 79)
            intent.putExtra("param_cowner_details", cowner)
        }
        startActivityForResult(intent, 435)
    }

    /**
     * Each option's handler depends only on the card's position: the first card always joins, the
     * second starts, and the third opens. The card's own content only sets the label.
     */
    fun showLiveCardOptions() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)

        val tvOption1 = view.findViewById<TextView>(R.id.tv_option_1)
        val tvOption2 = view.findViewById<TextView>(R.id.tv_option_2)
        val tvOption3 = view.findViewById<TextView>(R.id.tv_option_3)

        tvOption1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zoom_video, 0, 0, 0)
        tvOption2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zoom_video, 0, 0, 0)
        tvOption3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zoom_video, 0, 0, 0)

        val ivCancel = view.findViewById<TextView>(R.id.tv_cancel)

        // With an empty list, no option is made visible or given a listener, so only the cancel
        // view can act.
        for ((index, card) in liveCards.withIndex()) {
            when (index) {
                0 -> {
                    tvOption1.text = card.cta.text
                    ViewUtils.showView(tvOption1)

                    tvOption1.setOnClickListener {
                        onJoinZoomClick(dialog, this, card, it)
                    }
                }
                1 -> {
                    tvOption2.text = card.cta.text
                    ViewUtils.showView(tvOption2)
                    tvOption2.setOnClickListener {
                        onStartZoomClick(dialog, this, card, it)
                    }
                }
                2 -> {
                    tvOption3.text = card.cta.text
                    ViewUtils.showView(tvOption3)

                    tvOption3.setOnClickListener {
                        onOpenZoomClick(dialog, this, card, it)
                    }
                }
            }
        }

        // The cancel view is looked up as a TextView, and tapping it closes the sheet through
        // dismissZoomSheet.
        ivCancel.setOnClickListener { dismissZoomSheet(dialog, it) }

        // The content view is set only after every listener is attached, and then the sheet is
        // shown.
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Does nothing when the card has no deeplink. An external deeplink goes to DeeplinkNavigator;
     * an in-app one branches on its screen value, and unknown screens fall through silently.
     */
    fun handleLiveCardAction(card: BatchList.LiveCard, isInAppDeeplink: Boolean) {
        if (card.cta?.deeplink != null) {
            deeplinkHandled = true

            if (isInAppDeeplink) {
                when (card.cta?.deeplink?.screen) {
                    "ZOOM_WEBINAR_LIVE_START" -> {
                        val intent = Intent(requireContext(), ZoomWebinarActivity::class.java)
                        intent.putExtra("PARAM_ZOOM_URL", card.cta?.deeplink?.paramOne)
                        startActivity(intent)
                    }
                    "ZOOM_WEBINAR_LIVE_END" -> {
                        // paramTwo "12" gives 12; a non-numeric or missing value gives -1, which
                        // is still passed to updateBatchStatus.
                        val liveSessionId: Int =
                            card.cta?.deeplink?.paramTwo?.toIntOrNull() ?: -1
                        viewModel.updateBatchStatus(
                            liveSessionId,
                            ZoomMeetingHelper.ZoomStackType.ZOOM_WEBINAR.stackType
                        )
                    }

                    "ZOOM_V2_LIVE_SETUP" -> {
                        // Started for a result under request code 10001, so the setup outcome
                        // returns to this fragment.
                        val intent = CommonWebViewActivity.newIntent(activity,
                            card.cta?.deeplink?.paramTwo)
                        startActivityForResult(intent, 10001)
                    }
                    "ZOOM_V2_LIVE_START" -> {
                        // The batch id is read through a safe call, so a null batch passes null
                        // here.
                        viewModel.notifyEntities(JsonArray().apply { add(batch?.batchId) },
                            3
                        )
                    }
                    "ZOOM_V2_LIVE_JOIN" -> {
                        // The user's name comes from the view model; the password and meeting id
                        // come from the card itself.
                        val zoomData = ZoomData().apply {
                            zoomUserName = viewModel.getUserModel().name
                            password = card.password
                            meetingId = card.meetingId
                        }

                        // The join callback may not run on the main thread, so it relaunches on
                        // Dispatchers.Main. Tying it to lifecycleScope cancels the body if the
                        // fragment's lifecycle is destroyed first.
                        ZoomMeetingHelper.joinMeeting(context, zoomData) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                zoomJoinCallbackBody()
                            }
                        }
                    }
                    "ZOOM_V2_LIVE_END" -> {
                        viewModel.endSession(card.sessionId)
                    }
                }
            } else {
                // The non-null check at the top of the method is what makes this non-null
                // assertion hold.
                DeeplinkNavigator.openDeeplink(requireContext(), card.cta?.deeplink!!, null)
            }
        }
    }

}
