/*
 * Shows a batch's class timings and its latest announcement, and handles the actions of its
 * live-class bottom sheet. Static companion helpers take the dialog and the fragment as arguments
 * and act on the fragment's public state. Batch-change events and swipe refresh both lead to
 * refreshBatchData, which asks the view model to fetch again. showTimings and showNotices then
 * redraw sections of the binding, and what they show depends on the view model's permission and
 * session checks. Both binding and viewModel must be assigned before any of these methods run.
 */
package app.batch.detail2

import android.view.View
import app.base.ui.BasePermissionFragment
import databinding.FragmentBatchDetailsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistory
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.common.liveClasses.AgoraLiveClassesActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import events.BatchCodeChangedEvent
import events.BatchUpdatedEvent

class BatchDetailsFragment : BasePermissionFragment() {

    /**
     * Callbacks to the host screen; of these, this class itself calls only onDaysLoaded.
     */
    interface BatchDetailsListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun updateStudentCount(count: Int, isAnnouncementEnabled: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>, recursive: Boolean)
        fun onRefreshToggled(showRollNo: Boolean)
        fun canAddFaculty(): Boolean
        fun onAddStudents()
        fun onDeleteBatch()
        fun onNoticeSelected(notice: NoticeHistoryItem)
        fun clearList()
        fun dismiss()
        fun isArchived(): Boolean
        fun onAddStudentsClicked()
        fun navigateBack()
    }

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if a method here reads them
     * before they are assigned.
     */
    lateinit var binding: FragmentBatchDetailsBinding
    lateinit var viewModel: BatchDetailViewModel

    var userType: TestConstants.UserRole? = null
    var listener: BatchDetailsListener? = null
    @JvmField
    var batch: BatchList? = null
    /**
     * Set to true once a live class is launched from a card.
     */
    var deeplinkHandled = false

    var selectedNotice: NoticeHistoryItem? = null

    companion object {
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
    }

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
            binding.batchesRecyclerView.adapter = WelmeVanAdapter(requireContext(), timings, 0, false)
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
            binding.batchesRecyclerView.adapter = WelmeVanAdapter(requireContext(), ArrayList(), 0, false)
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
                binding.announcementItem.descriptionText.maxLines = 2
                binding.announcementItem.descriptionText.text = selectedNotice?.description
                selectedNotice?.let {
                    binding.announcementItem.titleText.text = viewModel.formatNoticeSubtitle(it)
                }
                if (selectedNotice?.attachments != null && selectedNotice?.attachments!!.size > 0) {
                    binding.announcementItem.attachmentIcon.visibility = View.VISIBLE
                } else {
                    binding.announcementItem.attachmentIcon.visibility = View.GONE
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
}
