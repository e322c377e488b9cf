/*
 * Hosts a batch detail screen and turns taps on it into permission-checked calls on a host
 * activity that implements BatchDetailsListener, on BatchDetailViewModel, or into dialogs and
 * bottom sheets. onAttach binds the listener, and onCreateView inflates the binding and creates
 * the view model, so every handler below needs both to have run. Most handlers first check for an
 * archived batch, then for ownership or co-owner permission through batch and coownerSettings, and
 * only then forward to the listener. A confirmed credits prompt sets deeplinkHandled, and onResume
 * uses that flag to refresh batch data once when the user returns.
 */
package app.batch.detail2

import app.common.analytics.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseFragment
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.model.wellenia.CTAModel
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.common.utils.ViewUtils
import app.ui.binding.LiveBatchBinding
import app.dialog.ImageMessageDialog
import io.reactivex.disposables.Disposable
import app.common.utils.CommonUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import java.util.ArrayList
import java.util.HashMap

class BatchDetailsFragment : BaseFragment() {
    /**
     * Checked only in onAttendanceClick: a value above zero takes the onDeleteBatch path instead
     * of the add-students path.
     */
    var attendeeCount = 0
    /**
     * Disposed in onDestroy if it is still live.
     */
    var disposable: Disposable? = null
    var listener: BatchDetailsListener? = null
    lateinit var viewModel: BatchDetailViewModel
    lateinit var binding: LiveBatchBinding
    /**
     * May stay null. The checks treat a null batch as "not owner" and send null codes or ids
     * onward.
     */
    var batch: BatchList? = null
    /**
     * Used when the current user is not the batch owner. A null value or a disabled
     * batchEditPermission flag denies editing.
     */
    var coownerSettings: BatchCoownerSettings? = null
    var selectedNotice: NoticeHistoryItem? = null
    /**
     * Set when the credits prompt is confirmed, and cleared after the next onResume triggers a
     * single refresh.
     */
    var deeplinkHandled = false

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
        val bottomSheetView = inflater.inflate(R.layout.layout_bottomsheet_chats_new, null) as View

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
                fragment,
                fromJson,
                card,
                v
            )
        }
        tvOption2.setOnClickListener { v: View ->
            onRemoveLiveSessionClick(
                bottomSheet,
                fragment,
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
        if (viewModel.isPermissionGranted) {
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
        binding = LiveBatchBinding.inflate(inflater, container, false)
        val view = binding.root
        setupRootView(view)
        // The view model is first assigned here, so calling a handler that touches viewModel
        // before onCreateView would throw for an uninitialised lateinit property.
        viewModel = ViewModelProvider(this, vmFactory)
            .get(BatchDetailViewModel::class.java
            )
        return view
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
        if (viewModel.isPermissionGranted) {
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
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < 29) {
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
            if (ViewUtils.isEnabledFlag(viewModel.organizationDetails?.isGenericShare)) {
                CommonUtils.getInstance()
                    .shareText(requireContext(), batch?.shareMessage)
            } else {
                CommonUtils.getInstance()
                    .shareViaWhatsApp(batch?.shareMessage, requireContext())
            }
        }
    }

    /**
     * The host activity implements this in onAttach. The fragment asks it for archive state and
     * faculty permission and hands it all navigation and count updates.
     */
    interface BatchDetailsListener {
        fun updateStudentCount(count: Int, isPermissionDenied: Boolean)
        fun onAddStudentsClicked()
        fun onDeleteBatch()
        fun clearList()
        fun onDaysLoaded(days: ArrayList<Day>?, shouldUpdate: Boolean)
        fun onAddStudents()
        fun navigateBack()
        fun isArchived(): Boolean
        fun onRefreshToggled(isRefreshing: Boolean)
        fun onNoticeSelected(noticeHistoryItem: NoticeHistoryItem?)
        fun canAddFaculty(): Boolean
        fun onLoadingChanged(isLoading: Boolean)
        fun onAddNotice()
    }
}
