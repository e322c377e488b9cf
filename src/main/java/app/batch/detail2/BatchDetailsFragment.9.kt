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
package app.batch.detail2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchOwner
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.zoomAuth.ZoomData
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity
import co.classplus.app.ui.tutor.batchdetails.overview.ZoomWebinarActivity
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import app.base.ui.BasePermissionFragment
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.common.utils.ZoomMeetingHelper
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentBatchDetailsBinding
import app.common.utils.ViewUtils
import jt.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nx.b_2

// This file holds part of the class BatchDetailsFragment. It covers the live card
// options sheet, the zoom actions that run from it, archive and share state, and the
// factory and listener types. The members used here that are declared elsewhere are:
//   fun onJoinZoomClick(sheet: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, view: View)
//   fun onStartZoomClick(sheet: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, view: View)
//   fun onOpenZoomClick(sheet: BottomSheetDialog, fragment: BatchDetailsFragment, card: BatchList.LiveCard, view: View)
//   fun dismissZoomSheet(sheet: BottomSheetDialog, view: View)
//   fun onEventReceived(fragment: BatchDetailsFragment, event: Any)
//   fun getTag(): String
//   suspend fun zoomJoinCallbackBody()
class BatchDetailsFragment : BasePermissionFragment() {

    /**
     * Returns true whenever the pull-to-refresh spinner is not running, so the value follows the
     * refresh layout and not a separate loading flag.
     */
    override fun isProgressShowing(): Boolean {
        return !binding.swipeRefreshLayout.isRefreshing
    }

    /**
     * Every view method here reads this binding, so none of them may run before it is assigned;
     * Kotlin throws UninitializedPropertyAccessException if they do.
     */
    private lateinit var binding: FragmentBatchDetailsBinding

    /**
     * May be null: openCownerDetails still puts it into the intent, and handleLiveCardAction
     * passes a null batchId through the safe call.
     */
    private var batch: BatchList? = null
    /**
     * Only indexes 0 to 2 get an option in the live card sheet, so any fourth or later card is
     * never offered there.
     */
    private var liveCards = arrayListOf<BatchList.LiveCard>()
    private var coownerSettings: BatchCoownerSettings? = null
    private var listener: BatchDetailsListener? = null

    /**
     * Like binding, this must be assigned before updateShareIcon or handleLiveCardAction runs.
     */
    private lateinit var viewModel: BatchDetailViewModel

    /**
     * Holds the event bus subscription that observeBatchEvents creates.
     */
    private var disposable: b_2? = null
    /**
     * Picks the done button label when the batch is not archived: 0 gives "add students", and 5
     * gives "mark attendance".
     */
    private var attendeeCount: Int = 0
    /**
     * Set to true by handleLiveCardAction for any card with a deeplink, whether in-app or
     * external; nothing here sets it back to false.
     */
    private var deeplinkHandled: Boolean = false

    /**
     * Both builders store the batch and the user role under the same keys, so code reading those
     * keys works for either role. Only the tutor variant adds co-owner settings, and only the
     * student variant adds timings. Passing data through arguments lets Android restore it when it
     * recreates the fragment.
     */
    companion object Factory {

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
    }

    /**
     * Implemented by the host. Of its methods, this code calls only isArchived, through
     * updateArchiveState.
     */
    interface BatchDetailsListener {

        fun onLoadingChanged(isLoading: Boolean)
        fun onDaysLoaded(days: ArrayList<Day>, setSelectedDateFlag: Boolean)

        fun isArchived(): Boolean
        fun canAddFaculty(): Boolean

        fun clearList()
        fun navigateBack()
        fun onAddStudentsClicked()
        fun onDeleteBatch()
        fun onNoticeSelected(item: NoticeHistoryItem)
        fun onRefreshToggled(isActive: Boolean)
        fun dismiss()

        fun updateStudentCount(noOfStudents: Int, setCount: Boolean)
        fun onAddStudents()
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise, and an application
     * object of the cast type. Each event is forwarded together with this fragment to
     * onEventReceived.
     */
    fun observeBatchEvents() {
        val applicationContext = requireActivity().applicationContext
        disposable = (applicationContext as ClassplusApplication).eventBus.toObservable()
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
                        viewModel.notifyEntities(h_2().apply { r(batch?.batchId) },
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
