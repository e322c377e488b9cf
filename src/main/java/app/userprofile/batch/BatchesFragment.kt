/*
 * Shows one user's batches inside a profile tab and offers the role-specific ways to join, add,
 * deactivate or remove that user from a batch. The factory methods pack the user, the JSON-encoded
 * tab and an optional extra into arguments. onAttach injects and attaches the presenter,
 * onCreateView inflates the binding, and setupViews wires the list. Loads go from loadBatches to
 * the presenter, which answers through the BatchesView callbacks such as showBatches,
 * showEmptyState and the refresh hooks. Student, parent and tutor roles, as reported by the
 * presenter, decide which texts, buttons and navigation targets appear.
 */
package app.userprofile.batch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.classplus.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import co.stan.xxnzg.R
import app.dialog.ImageMessageDialog
import app.dialog.InputDialogFragment
import app.ui.binding.BatchProgressBinding
import app.common.utils.TestConstants.YesNo
import listeners.DialogListener
import app.common.utils.ViewUtils
import com.google.gson.Gson
import events.BatchUpdatedEvent
import events.BatchListChangedEvent
import java.util.Locale
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialog

class BatchesFragment : BaseFragment(), BatchesView {

    /**
     * Assigned in onCreateView, so every method that touches views must run only after the view is
     * created.
     */
    private lateinit var binding: BatchProgressBinding
    /**
     * Stays null until setupViews runs; until then showBatches updates visibility but fills no
     * list.
     */
    private var adapter: BatchProgressAdapter? = null
    /**
     * The host context, checked and stored in onAttach; it is told whether the empty state is
     * showing.
     */
    private var listener: EmptyStateListener? = null
    /**
     * Read from arguments in onAttach; in the tutor flow, a batch whose code matches it ignoring
     * case opens even when it is inactive.
     */
    var extraValue: String? = null
        private set
    /**
     * Built only for students in setupViews, then reused for every show, so for other roles it
     * stays null and the join prompt never appears.
     */
    private var batchCodeDialog: InputDialogFragment? = null

    interface EmptyStateListener {
        fun setEmptyVisible(isVisible: Boolean)
    }

    @Inject
    lateinit var presenter: BatchesPresenter<BatchesView>

    companion object Factory {
        // The Tab is stored as a JSON string rather than a parcelable, so readers must decode it
        // with Gson.
        fun newInstance(user: MetaData?, tab: Tab): BatchesFragment {
            val batchesFragment = BatchesFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEYS.userDataKey(), user)
            bundle.putString(BUNDLE_KEYS.tabKey(), Gson().toJson(tab, Tab::class.java))
            batchesFragment.arguments = bundle
            return batchesFragment
        }

        // Same arguments as newInstance plus the extra string, which onAttach copies into
        // extraValue.
        fun newInstanceWithExtra(user: MetaData?, tab: Tab, extra: String?): BatchesFragment {
            val batchesFragment = BatchesFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEYS.userDataKey(), user)
            bundle.putString(BUNDLE_KEYS.tabKey(), Gson().toJson(tab, Tab::class.java))
            bundle.putString(BUNDLE_KEYS.extraKey(), extra)
            batchesFragment.arguments = bundle
            return batchesFragment
        }
    }

    /**
     * Fills the injected presenter; onAttach calls it before attachView, and any presenter use
     * before this would fail on the lateinit field.
     */
    fun attachPresenter() {
        fragmentComponent().inject(this)
    }

    fun showContent() {
        binding.emptyState.root.visibility = View.GONE
        binding.batchesRecyclerView.visibility = View.VISIBLE
        listener?.setEmptyVisible(false)
    }

    /**
     * Both ids are required; if either is missing, nothing is fetched and no loading state is
     * shown. The !! operators repeat the calls just null-checked.
     */
    override fun loadBatches() {
        if (userData()?.userId != null && tab()?.tabCategory != null) {
            presenter.fetchBatches(userData()?.userId!!, tab()?.tabCategory!!)
            setLoading(true)
        }
    }

    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        showContent()
        adapter?.setBatches(batches)
    }

    /**
     * The message and button depend on role: tutors see the user's name with an add action,
     * parents see no button, and everyone else gets a request-to-join button.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.emptyState.root.visibility = View.VISIBLE
        binding.batchesRecyclerView.visibility = View.GONE
        binding.emptyState.emptyImage.visibility = View.GONE
        listener?.setEmptyVisible(true)
        if (presenter.isTutor()) {
            // A null name leaves the text starting directly with the resource string.
            binding.emptyState.emptyText.text = (userData()?.name ?: "").plus(getString(R.string.is_not_added_to_any_batch))
            binding.emptyState.emptyButton.visibility = View.VISIBLE
            binding.emptyState.emptyButton.text = getString(R.string.add_to_batch)
        } else if (presenter.isParent()) {
            binding.emptyState.emptyText.text = getString(R.string.your_ward_not_added_to_batch)
            binding.emptyState.emptyButton.visibility = View.GONE
        } else {
            binding.emptyState.emptyText.text = getString(R.string.you_arent_added_to_any_batch)
            binding.emptyState.emptyButton.visibility = View.VISIBLE
            binding.emptyState.emptyButton.text = getString(R.string.request_to_join)
        }
        // Rebound on each call; for parents the button is hidden, and showAddBatchAction does
        // nothing for them anyway.
        binding.emptyState.emptyButton.setOnClickListener { showAddBatchAction() }
    }

    /**
     * Only builds and configures the dialog; showAddBatchAction is what displays it.
     */
    fun showBatchCodeInput() {
        batchCodeDialog = InputDialogFragment.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_batch_info_tv_batch_code_text),
            false,
            null
        )

        batchCodeDialog?.setListener(object : DialogListener {
            override fun onLeftOptionClicked(text: String) {
                // Clears the remembered text so the next show of this reused dialog starts blank.
                batchCodeDialog?.setPreFillMessage("")
                batchCodeDialog?.dismiss()
            }

            override fun onRightOptionClicked(text: String) {
                if (!TextUtils.isEmpty(text)) {
                    batchCodeDialog?.setPreFillMessage("")
                    hideKeyboard()
                    // The code is lowercased with the device locale before joining; a null
                    // studentId is passed through as is.
                    presenter.joinBatch(text.lowercase(Locale.getDefault()), userData()?.studentId)
                    batchCodeDialog?.dismiss()
                } else {
                    // An empty code keeps the dialog open and only shows a toast.
                    showToast(getString(R.string.batch_code_cant_empty))
                }
            }
        })
    }

    /**
     * Reached from the empty-state button; it returns without action if injection has not happened
     * yet.
     */
    fun showAddBatchAction() {
        if (::presenter.isInitialized) {
            if (presenter.isStudent()) {
                // A null dialog gives null here rather than false, so non-students never show it,
                // and an already-added dialog is not shown twice.
                if (batchCodeDialog?.isAdded == false) {
                    batchCodeDialog?.show(childFragmentManager, InputDialogFragment.TAG)
                }
            } else if (presenter.isTutor() && presenter.canAddToBatch()) {
                presenter.addToBatch()
            }
        }
    }

    /**
     * These views are replaced on every showOptionsSheet call; they point into the latest sheet
     * only.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var optionHistory: TextView? = null
    private var optionToggle: TextView? = null
    private var optionDelete: TextView? = null
    private var optionCancel: TextView? = null

    /**
     * Builds a fresh bottom sheet each time; the history row appears for every role, while the
     * toggle and delete rows are set up only for tutors.
     */
    private fun showOptionsSheet(
        studentID: Int?,
        batchCode: String,
        status: Int,
        deleted: String,
        batchId: Int
    ) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        optionHistory = bottomSheetView.findViewById(R.id.tv_option_1) as TextView?
        optionHistory?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_outline, 0, 0, 0)
        optionHistory?.text = getString(R.string.view_attendance_history)
        optionHistory?.visibility = View.VISIBLE

        if (presenter.isTutor()) {
            optionToggle = bottomSheetView.findViewById(R.id.tv_option_2) as TextView?
            optionToggle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0)
            // A status that is neither YES nor NO leaves the layout's own text on the toggle row.
            if (status == YesNo.YES.value) {
                optionToggle?.text = getString(R.string.make_inactive_in_batch)
            } else if (status == YesNo.NO.value) {
                optionToggle?.text = getString(R.string.make_active_in_batch)
            }
            optionToggle?.visibility = View.VISIBLE
            optionDelete = bottomSheetView.findViewById(R.id.tv_option_3) as TextView?
            optionDelete?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
            optionDelete?.text = getString(R.string.dalete_from_batch)
            optionDelete?.visibility = View.VISIBLE
        }
        optionCancel = bottomSheetView.findViewById(R.id.tv_cancel) as TextView?
        optionCancel?.setOnClickListener { bottomSheetDialog?.dismiss() }

        bottomSheetDialog?.setContentView(bottomSheetView)

        optionHistory?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // Without a student id the tap only dismisses the sheet.
            if (studentID != null) {
                val intent = Intent(context, StudentAttendanceActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_CREATED_DATE", deleted)
                val studentBaseModel = StudentBaseModel()
                studentBaseModel.studentId = studentID
                // The cast selects the Serializable overload of putExtra for the model.
                intent.putExtra("PARAM_STUDENT", studentBaseModel as java.io.Serializable)
                startActivity(intent)
            }
        }

        optionToggle?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // Confirmation before toggling: status YES means the action makes the user inactive,
            // and any other status is treated as make active. The user's name, or an empty string,
            // fills the message's format argument.
            ImageMessageDialog(requireContext(),
                1,
                if (status == YesNo.YES.value) R.drawable.ic_unpublish_course else R.drawable.ic_publish_course,
                getString(if (status == YesNo.YES.value) R.string.make_inactive else R.string.make_active),
                String.format(
                    getString(
                        if (status == YesNo.YES.value)
                            R.string.are_you_sure_you_wannna_make_inactive_batch
                        else
                            R.string.are_you_sure_you_wannna_make_active_batch
                    ),
                    userData()?.name ?: ""
                ),
                getString(R.string.okay),
                ToggleActiveListener(this@BatchesFragment, studentID, batchCode, status),
                false,
                ""
            ).show()
        }

        // Deletion also asks for confirmation; the listener receives the student id and batch
        // code.
        optionDelete?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            ImageMessageDialog(requireContext(),
                1,
                R.drawable.ic_delete_dialog,
                getString(R.string.delete),
                String.format(getString(R.string.are_you_sure_you_wannna_delete_from_batch), userData()?.name ?: ""),
                getString(R.string.okay),
                DeleteFromBatchListener(this@BatchesFragment, studentID, batchCode),
                false,
                ""
            ).show()
        }

        bottomSheetDialog?.show()
    }

    /**
     * With no tab nothing is wired: no adapter, no refresh handler, no load.
     */
    override fun setupViews(view: View) {
        if (tab() == null) return
        if (presenter.isStudent()) {
            showBatchCodeInput()
        }
        binding.swipeRefresh.setOnRefreshListener {
            loadBatches()
        }

        // The adapter is told whether the viewer is a student when it is created.
        adapter = BatchProgressAdapter(presenter.isStudent())

        adapter?.setListener(object : BatchProgressAdapter.BatchActionListener {
            override fun onBatchSelected(isActive: Boolean, code: String?) {
                //navigate to appropriate class
                if (presenter.isStudent() || presenter.isParent()) {
                    val intent = Intent(requireContext(), StudentBatchDetailsActivity::class.java)
                    intent.putExtra("PARAM_BATCH_CODE", code)
                    startActivity(intent)
                } else {
                    // Tutors open details only for active batches, or for a matching extra; for
                    // example, extra "ab12" opens batch code "AB12" even when it is inactive.
                    if (isActive || extraValue?.equals(code, true) == true) {
                        val intent = Intent(requireContext(), BatchDetailsActivity::class.java)
                        intent.putExtra("PARAM_BATCH_CODE", code)
                        startActivity(intent)
                    }
                }
            }

            override fun onBatchOptionsClick(studentID: Int, batchCode: String, status: Int, deleted: String?) {
                // The adapter's id is forwarded as the batch id, while the student id comes from
                // the profile's user data; a null deleted value becomes an empty string.
                showOptionsSheet(userData()?.studentId, batchCode, status, deleted ?: "", studentID)
            }
        })

        binding.batchesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.batchesRecyclerView.adapter = adapter

        // Loads only for a visible tab or a request that arrived before the view existed, and only
        // if data has not already loaded.
        if (isVisibleToUser || hasPendingAction) {
            if (!isDataLoaded()) {
                loadBatches()
            }
        }
    }

    /** The profile's pager selected this tab: its batches load now (or once its view exists). */
    override fun onPauseAction() {
        // Sets the pending flag when there is no view yet, so setupViews performs the load later.
        setPermissionRequested(true)
        if (view == null) hasPendingAction = true
        else if (!isDataLoaded()) loadBatches()
    }

    /**
     * Order matters: arguments are read first, the host is checked, and then the presenter is
     * injected and attached. A host that does not implement EmptyStateListener makes this throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        extraValue = arguments?.getString(BUNDLE_KEYS.extraKey())
        if (context !is EmptyStateListener) throw RuntimeException("$context must implement OnFragmentInteractionListener")
        listener = context
        attachPresenter()
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The flag is written only when it would change.
     */
    override fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
    }

    override fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Request code 1234 links this launch to the check in onActivityResult.
     */
    override fun openBatchSelector(batchesList: ArrayList<BatchBaseModel>) {
        showContent()
        val intent = Intent(requireContext(), SelectMultiItemActivity::class.java)
        intent.putParcelableArrayListExtra("param_selectable_list", batchesList)
        startActivityForResult(intent, 1234)
    }

    /**
     * Reloads this list, then posts both variants of the batch-updated event and a list-changed
     * event for other subscribers.
     */
    override fun refreshAfterEvent() {
        loadBatches()
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchUpdatedEvent(true))
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchUpdatedEvent(false))
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchListChangedEvent())
    }

    /**
     * Runs the same reload and event sequence as refreshAfterEvent.
     */
    override fun refreshAfterEventAlt() {
        loadBatches()
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchUpdatedEvent(true))
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchUpdatedEvent(false))
        (requireContext().applicationContext as ClassplusApplication).eventBus().post(BatchListChangedEvent())
    }

    override fun retryLoad() {
        loadBatches()
    }

    /**
     * Adding needs a mobile number or an email on the user; a missing selection extra becomes an
     * empty list, and null name, mobile or email fields are sent as empty strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            if (userData() != null && (ViewUtils.isNonEmpty(userData()?.mobile) || ViewUtils.isNonEmpty(userData()?.email))) {
                presenter.addItemsToBatch(
                    userData()?.name ?: "",
                    userData()?.mobile ?: "",
                    data.getParcelableArrayListExtra("param_selected_items") ?: arrayListOf(),
                    userData()?.email ?: ""
                )
            }
        }
    }

    /**
     * Detaches the view after the superclass call; the presenter stays injected for a later
     * attach.
     */
    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }
}
