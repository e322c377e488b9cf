/*
 * Turns taps on a batch's detail screen into tracked analytics events, live-class launches,
 * confirmation dialogs and calls to a host listener. Most handlers check the same gates in the
 * same order: permission from the view model, then whether a session is active or the batch has
 * students, then the user role or the card's eligibility. Only then do they pick a path. The
 * handlers read shared fields such as batch, studentCount and liveCards and do not change them,
 * apart from deeplinkHandled. The binding and viewModel fields must be assigned before any handler
 * that touches them runs.
 */
package app.batch.detail2

import android.view.View
import app.batch.detail.LiveCardBottomSheet
import app.base.ui.BasePermissionFragment
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.dialog.ImageMessageDialog
import app.ui.binding.LiveBatchBinding
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.peerchallenge.ScoreBoardCard
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable

class BatchDetailsFragment : BasePermissionFragment() {

    /**
     * Must be assigned before updateJoinButton runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveBatchBinding
    private var userType: TestConstants.UserRole? = null
    private lateinit var viewModel: BatchDetailViewModel
    private var batch: BatchList? = null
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
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * When this is 0 and no session is active, every live-class handler takes the add-students or
     * error branch instead of starting a class.
     */
    private var studentCount = 0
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
        binding.liveStream.batchCodeText.visibility = View.VISIBLE
        binding.liveStream.subjectText.visibility = View.VISIBLE

        if (viewModel.isSessionActive()) {
            binding.liveStream.batchCodeText.setText(R.string.join_now_caps)
            binding.liveStream.subjectText.setText(R.string.click_on_join_now)
        } else if (viewModel.isPermissionGranted()) {
            binding.liveStream.batchCodeText.setText(R.string.go_live_caps)
            binding.liveStream.subjectText.setText(R.string.click_on_go_live)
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
        if (viewModel.isSessionActive() || studentCount > 0) {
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
                LiveCardBottomSheet.showVideoCoursePurchaseSheet(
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

        if (viewModel.isSessionActive() || studentCount > 0) {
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
        if (viewModel.isSessionActive() || studentCount > 0) {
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
    fun onStartLiveClick(bottomSheetDialog: BottomSheetDialog, list: ParamList, liveCard: BatchList.LiveCard, view: View) {
        bottomSheetDialog.dismiss()
        deeplinkHandled = true

        if (viewModel.dataManager.getUserRole() == 1) {
            startActivity(
                AgoraLiveClassesActivity.newIntentForDeeplink(
                    requireContext(), list.sessionId, liveCard.cta.deeplink?.paramList.toString(), ViewUtils.asBoolean(viewModel.dataManager.getUserRole())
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

    companion object {
        /**
         * The class's simple name, used as the tag that identifies this fragment.
         */
        val TAG: String = BatchDetailsFragment::class.java.simpleName
    }

}
