/*
 * Shows a profile tab's fee instalments as a list and opens a detail bottom sheet for a tapped
 * instalment. From that sheet the user can pay, record a payment, send a reminder, edit, view the
 * record or download a receipt. The injected presenter loads payments and reports back through
 * showPaymentsData, showEmptyState and the refresh methods. Loading starts only when the tab is
 * selected and its view exists, which onViewCreated and onPauseAction coordinate. Each tap
 * rebuilds a sheet and repoints the shared view fields at it before a bind method fills them, and
 * onActivityResult reloads after any screen this fragment launched.
 */
package app.profile.payments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.premium.upgrade.UpgradeToProDialog

import app.common.analytics.AnalyticsTracker

import co.classplus.app.data.model.payments.feerecord.FeeRecord
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.classplus.app.ui.student.payfee.PayFeeActivity
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.stan.xxnzg.R

import app.common.utils.AppUtils
import app.common.utils.ShareHelper
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import app.ui.binding.FeesBinding

import com.google.gson.Gson

import permissions.PermissionRequest

import profile.ProfileTabFragment

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class FeeTransactionsFragment : ProfileTabFragment(), FeeTransactionView {

    /**
     * Filled by initPresenter from onCreateView, so every method that reaches the presenter relies
     * on the view having been created first.
     */
    @Inject
   lateinit var presenter: MvpPresenter<FeeTransactionView>
    /**
     * Built in onViewCreated for the server's GMT timestamp pattern and used only by
     * bindDueDetails to parse the due date.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var adapter: StudentPaymentsAdapter? = null
    /**
     * Rebuilt on every tap of an unpaid instalment, and dismissed by the unpaid-sheet actions once
     * they have run.
     */
    private var unpaidBottomSheet: BottomSheetDialog? = null
    /**
     * Rebuilt on every tap of a paid instalment, and dismissed by the receipt and view-record
     * actions.
     */
    private var paidBottomSheet: BottomSheetDialog? = null
    /**
     * The view fields below belong to whichever sheet was built last. They are shared by both
     * sheets, so the show method must run before its bind method.
     */
    private var nameView: TextView? = null
    private var editView: View? = null
    private var installmentView: TextView? = null
    private var dateView: TextView? = null
    private var amountView: TextView? = null
    private var dueDateView: TextView? = null
    private var notesView: TextView? = null
    private var recordPaymentView: TextView? = null
    private var sendReminderView: TextView? = null
    private var payFeesView: TextView? = null
    private var payFeesEzCredLayout: LinearLayout? = null
    private var paymentModeView: TextView? = null
    private var receiptDateView: TextView? = null
    private var downloadReceiptView: TextView? = null
    private var viewRecordView: TextView? = null

    /**
     * Assigned in onCreateView. onViewCreated and the list, refresh and empty-state methods read
     * it afterwards.
     */
    private lateinit var binding: FeesBinding

    // Only reads the user id; the event is not sent anywhere.
    private fun trackEvent(event: String) {
        metaData?.userId
    }

    /**
     * Injects this fragment's dependencies, then registers it as the presenter's view.
     * onDestroyView undoes the registration with detach.
     */
    fun initPresenter() {
        getActivityComponent().inject(this)
        presenter.attach(this)
    }


    private fun showPaidBottomSheet() {
        // A new dialog and layout are made on each call, so nothing shown for a previous
        // instalment stays on screen.
        paidBottomSheet = BottomSheetDialog(requireContext())
        // The apply block captures this layout's views into the shared fields. Fields that exist
        // only in the unpaid layout are left untouched here.
        paidBottomSheet?.setContentView(layoutInflater.inflate(R.layout.layout_bottom_sheet_paid_details, null).apply {
            nameView = findViewById(R.id.tv_name)
            installmentView = findViewById(R.id.tv_installment)
            paymentModeView = findViewById(R.id.tv_payment_mode)
            amountView = findViewById(R.id.tv_amount)
            receiptDateView = findViewById(R.id.tv_receipt_date)
            notesView = findViewById(R.id.tv_notes)
            downloadReceiptView = findViewById(R.id.tv_download_receipt)
            viewRecordView = findViewById(R.id.tv_view_record)
        })
    }

    private fun showUnpaidBottomSheet() {
        // Builds the sheet used for both the due and the upcoming bindings. Each binding then
        // hides the controls it does not use.
        unpaidBottomSheet = BottomSheetDialog(requireContext())
        unpaidBottomSheet?.setContentView(layoutInflater.inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null).apply {
            nameView = findViewById(R.id.tv_name)
            editView = findViewById(R.id.ll_edit)
            installmentView = findViewById(R.id.tv_installment)
            dateView = findViewById(R.id.tv_date)
            amountView = findViewById(R.id.tv_amount)
            dueDateView = findViewById(R.id.tv_due_date)
            notesView = findViewById(R.id.tv_notes)
            recordPaymentView = findViewById(R.id.tv_record_payment)
            sendReminderView = findViewById(R.id.tv_send_reminder)
            payFeesView = findViewById(R.id.tv_pay_fees)
            payFeesEzCredLayout = findViewById(R.id.ll_pay_fees_with_ez_cred)
        })
    }

    override fun loadData() {
        // The presenter reports the result through showPaymentsData or showEmptyState.
        // Pull-to-refresh is enabled only after this first request.
        presenter.loadPayments(metaData!!.userId, tab!!.tabCategory)
        isRefreshEnabled = true
    }

    override fun onViewCreated(view: View) {
        // The pattern treats Z as a literal character, so the timezone is pinned to GMT on the
        // next line to read server times correctly.
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat?.timeZone = TimeZone.getTimeZone("GMT")

        adapter = StudentPaymentsAdapter()
        adapter?.setInstalmentListener(object : StudentPaymentsAdapter.InstalmentClickListener {
            // Paid instalments get the paid sheet. Otherwise a student sees the due binding and
            // anyone else the upcoming binding, on the same unpaid layout.
            override fun onInstalmentClick(transaction: FeeTransaction) {
                try {
                    if (transaction.isPaid == TestConstants.YesNo.YES.value) {
                        showPaidBottomSheet()
                        bindPaidDetails(transaction)
                        paidBottomSheet?.show()
                    } else {
                        if (presenter.isStudent()) {
                            showUnpaidBottomSheet()
                            bindDueDetails(transaction)
                            unpaidBottomSheet?.show()
                        } else {
                            showUnpaidBottomSheet()
                            bindUpcomingDetails(transaction)
                            unpaidBottomSheet?.show()
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        })

        adapter?.setViewMoreListener(object : StudentPaymentsAdapter.ViewMoreListener {
            override fun onSectionClick(viewMore: Int, paymentType: String, instalmentType: String) {
                // Request code 1234 makes onActivityResult reload the payments when the listing
                // screen returns.
                startActivityForResult(PaymentsListingActivity.getIntentFor(requireContext(), viewMore, paymentType, instalmentType, metaData?.userId, tab?.tabCategory), 1234)
            }
        })

        binding.paymentsList.adapter = adapter
        binding.paymentsList.layoutManager = LinearLayoutManager(requireContext())

        // A manual refresh reuses the same load call but skips the loaded flag and the
        // isRefreshEnabled step in loadData.
        binding.refreshLayout.setOnRefreshListener {
            presenter.loadPayments(metaData!!.userId, tab!!.tabCategory)
        }

        // Loads on first creation if the tab is already visible. If the tab was selected before
        // its view existed, the pending action is replayed now that the view is set.
        if (isVisibleToUser && !isDataLoaded) { setDataLoaded(true); loadData() }
        else if (hasPendingAction) onPauseAction()
    }

    /** The profile's pager selected this tab: its payments load now (or once its view exists), once. */
    override fun onPauseAction() {
        setPermissionRequested(true)
        // With no view yet, the load is deferred, and onViewCreated calls this method again later.
        hasPendingAction = view == null
        // The loaded flag is set before loading, so repeated tab selections do not trigger a
        // second request.
        if (!hasPendingAction && !isDataLoaded) {
            setDataLoaded(true)
            loadData()
        }
    }

    override fun showRefreshing() {
        // Both refresh methods check the current state first, so a repeated call leaves the
        // spinner unchanged.
        if (!binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
    }

    private fun showList() {
        binding.emptyView.root.visibility = View.GONE
        binding.paymentsList.visibility = View.VISIBLE
    }

    override fun showPaymentsData(data: PaymentsResponseModel.Data.ResponseData?) {
        showList()
        // Missing lists become empty lists, so the adapter never receives a null instalment list.
        // The summary may still be null.
        adapter?.let {
            it.updateData(data?.summary,
                    data?.instalmentData?.dueInstalments ?: ArrayList(0),
                    data?.instalmentData?.upcomingInstalments ?: ArrayList(0),
                    data?.instalmentData?.paidInstalments ?: ArrayList(0))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.emptyView.root.visibility = View.VISIBLE
        binding.paymentsList.visibility = View.GONE
        // Shows one of three empty states: a student gets a call to add a payment record, a parent
        // view gets a title only, and anyone else gets the no-transactions title with no subtitle.
        if (presenter.isStudent()) {
            binding.emptyView.titleText.text = getString(R.string.no_payment_records)
            binding.emptyView.subtitleText.text = getString(R.string.its_super_easy_and_convenient_manage_payments_online)
            binding.emptyView.button.visibility = View.VISIBLE
            binding.emptyView.button.text = getString(R.string.add_payment_record)
            // Tapping the whole empty view only reaches trackEvent, while the button starts the
            // add-payment flow.
            binding.emptyView.root.setOnClickListener { onNewRecordClick() }
            binding.emptyView.button.setOnClickListener { onAddPaymentClick() }
        } else {
            if (presenter.isParentView()) {
                binding.emptyView.titleText.text = getString(R.string.no_payment_records)
                binding.emptyView.subtitleText.text = ""
                binding.emptyView.button.visibility = View.GONE
            } else {
                binding.emptyView.titleText.text = getString(R.string.you_dont_have_any_transactions_to_show)
                binding.emptyView.button.visibility = View.GONE
                binding.emptyView.subtitleText.visibility = View.GONE
            }
        }
    }

    private fun onNewRecordClick() {
        trackEvent("Profile_Payment_NewRecord_Click")
    }

    private fun onAddPaymentClick() {
        // Without access an error is shown. With access but without fee-record access the upgrade
        // dialog opens instead of the record screen. Request code 991 triggers a reload on return.
        if (presenter.hasAccess()) {
            if (presenter.hasFeeRecordAccess()) startActivityForResult(Intent(activity, FeeRecordActivity::class.java), 991)
            else {
                UpgradeToProDialog().show(childFragmentManager, UpgradeToProDialog.TAG)
            }
        } else {
            showErrorMessage(R.string.faculty_access_error)
        }
    }

    private fun bindPaidDetails(transaction: FeeTransaction) {
        // The two roles swap the labels. A non-student sees the transaction name with only the
        // instalment number, while a student sees the student's name with name and number
        // combined.
        if (!presenter.isStudent()) {
            nameView?.text = transaction.transactionName
            installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        } else {
            nameView?.text = transaction.student.name
            installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber)
        }

        paymentModeView?.text = String.format(Locale.getDefault(), getString(R.string.paid_by_paymentmode), transaction.paymentMode)
        // The amount is the discounted amount with this transaction's own tax type and value
        // applied, formatted as text.
        val amount = AppUtils.calculateTaxedAmount(transaction.discountedAmount, transaction.taxType, transaction.taxValue)
        amountView?.text = ShareHelper.getInstance().format(amount.toString())
        receiptDateView?.text = DateTimeUtils.convertFromGmt(transaction.receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
        // The notes row is shown only for non-empty remarks, prefixed with the notes label. The
        // same rule appears in the other two bind methods.
        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        downloadReceiptView?.setOnClickListener { onDownloadReceiptClick(transaction) }
        // The view-record action is offered only to students.
        if (!presenter.isStudent()) {
            viewRecordView?.visibility = View.GONE
        } else {
            viewRecordView?.visibility = View.VISIBLE
            viewRecordView?.setOnClickListener { onViewRecordClick(transaction) }
        }
    }

    @Throws(ParseException::class)
    private fun bindDueDetails(transaction: FeeTransaction) {
        nameView?.text = transaction.student.name
        installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber)
        // The due date is shown relative to now at day resolution, for example in 3 days. A date
        // the pattern cannot read throws ParseException to the click listener.
        dateView?.text = DateUtils.getRelativeTimeSpanString(dateFormat?.parse(transaction.dueDate)!!.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
        // Unlike the paid and upcoming bindings, the tax rate here comes from the presenter rather
        // than from the transaction.
        val amount = AppUtils.calculateTaxedAmount(transaction.discountedAmount, transaction.taxType, presenter.getTaxRate())
        amountView?.text = ShareHelper.getInstance().format(amount.toString())
        dueDateView?.text = DateTimeUtils.convertFromGmt(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        editView?.setOnClickListener { onEditInstalmentClick(transaction) }
        recordPaymentView?.setOnClickListener { onRecordPaymentClick(transaction) }
        sendReminderView?.setOnClickListener { onSendReminderClick(transaction) }
        // Paying is not offered on the due binding, which keeps the edit, record-payment and
        // reminder actions instead.
        payFeesView?.visibility = View.GONE
    }

    private fun bindUpcomingDetails(transaction: FeeTransaction) {
        nameView?.text = transaction.transactionName
        installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        // The relative-date line and the edit, record and reminder actions are hidden, leaving
        // pay-fees as the main action.
        dateView?.visibility = View.GONE
        val amount = AppUtils.calculateTaxedAmount(transaction.discountedAmount, transaction.taxType, transaction.taxValue)
        amountView?.text = ShareHelper.getInstance().format(amount.toString())
        dueDateView?.text = DateTimeUtils.convertFromGmt(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        editView?.visibility = View.GONE
        recordPaymentView?.visibility = View.GONE
        sendReminderView?.visibility = View.GONE
        payFeesView?.text = getString(R.string.pay_fees)
        // When the instalment's EMI flag is set, the main button is relabelled to pay full fees
        // and a second option appears that calls the presenter's payFullFees.
        if (transaction.ezEMIActive == TestConstants.YesNo.YES.value) {
            payFeesView?.text = getString(R.string.pay_full_fees)
            payFeesEzCredLayout?.visibility = View.VISIBLE
            payFeesEzCredLayout?.setOnClickListener { onPayFullFeesClick(transaction) }
        } else {
            payFeesEzCredLayout?.visibility = View.GONE
        }
        payFeesView?.visibility = View.VISIBLE
        payFeesView?.setOnClickListener { onPayFeesClick(transaction) }
    }

    private fun onDownloadReceiptClick(transaction: FeeTransaction) {
        // Logs the receipt event with empty properties before starting the download.
        AnalyticsTracker.trackEvent("Profile_Course Receipt", HashMap<String, Any>(), requireContext())
        if (presenter.isStudent()) downloadReceipt(transaction)
        else downloadReceipt(transaction)
        paidBottomSheet?.dismiss()
    }

    private fun onViewRecordClick(transaction: FeeTransaction) {
        // Only the id is set on the record, taken from the instalment's userFeeId. The
        // installments screen opens with code 13222, which reloads the payments on return.
        val record = FeeRecord()
        record.id = transaction.userFeeId
        startActivityForResult(Intent(activity, PaymentsInstallmentsActivity::class.java).putExtra("param_fee_record", record), 13222)
        paidBottomSheet?.dismiss()
    }

    private fun onPayFullFeesClick(transaction: FeeTransaction) {
        // The sheet closes before the active check, so an inactive instalment only gets a toast
        // and nothing is paid.
        unpaidBottomSheet?.dismiss()
        if (transaction.isActive == TestConstants.YesNo.YES.value) presenter.payFullFees(transaction.id)
        else showToast(getString(R.string.you_can_pay_fees_active_instalments_only))
    }

    private fun onPayFeesClick(transaction: FeeTransaction) {
        // An active instalment opens the pay screen with a one-item transaction list and code 776.
        // An inactive one shows an error, and the sheet is dismissed in both cases.
        if (transaction.isActive == TestConstants.YesNo.YES.value) startActivityForResult(Intent(activity, PayFeeActivity::class.java).putParcelableArrayListExtra("PARAM_TRANSACTIONS", arrayListOf(transaction)), 776)
        else showErrorMessage(R.string.you_can_pay_fees_active_instalments_only)
        unpaidBottomSheet?.dismiss()
    }

    private fun onEditInstalmentClick(transaction: FeeTransaction) {
        // Builds the same request as onViewRecordClick, but closes the unpaid sheet instead of the
        // paid one.
        val record = FeeRecord()
        record.id = transaction.userFeeId
        startActivityForResult(Intent(activity, PaymentsInstallmentsActivity::class.java).putExtra("param_fee_record", record), 13222)
        unpaidBottomSheet?.dismiss()
    }

    private fun onRecordPaymentClick(transaction: FeeTransaction) {
        // Only active instalments can be recorded. Code 4521 triggers a reload when the record
        // screen returns.
        if (transaction.isActive == TestConstants.YesNo.YES.value) startActivityForResult(Intent(activity, RecordPaymentActivity::class.java).putExtra("param_fee_transaction", transaction), 4521)
        else showErrorMessage(R.string.make_instalment_active_first)
        unpaidBottomSheet?.dismiss()
    }

    private fun onSendReminderClick(transaction: FeeTransaction) {
        // For an active instalment the reminder goes through the presenter with the fee id, the
        // instalment id and the caretaker tutor id. Otherwise an error is shown.
        if (transaction.isActive == TestConstants.YesNo.YES.value) presenter.sendReminder(transaction.userFeeId, transaction.id, presenter.getCaretakerTutorId())
        else showErrorMessage(R.string.make_instalment_active_first)
        unpaidBottomSheet?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These five codes are the ones this fragment launches with, so returning from any of them
        // reloads the list whatever the result code.
        if (requestCode == 776 || requestCode == 991 || requestCode == 1234 || requestCode == 4521 || requestCode == 13222) presenter.loadPayments(metaData!!.userId, tab!!.tabCategory)
    }

    private fun downloadReceipt(transaction: FeeTransaction) {
        // An empty receipt URL produces only a toast.
        if (!TextUtils.isEmpty(transaction.receiptUrl)) {
            // Below Q the download starts only if the storage permission is held. Otherwise
            // the permission is requested with code 3 and nothing downloads in this call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                    val bundle = Bundle()
                    bundle.putString("param_download_url", transaction.receiptUrl)
                    intent.putExtra("param_bundle", bundle)
                    requireActivity().startService(intent)
                    showMessage(R.string.receipt_being_downloaded_check_notification)
                } else {
                    val permissions: Array<PermissionRequest> = presenter.getPermissionsFor("android.permission.WRITE_EXTERNAL_STORAGE")
                    requestPermissionsFor(3, *permissions)
                }
            } else {
                // From Q onward no storage permission is checked. The URL is passed to the
                // download service inside a nested bundle under param_bundle.
                val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                bundle.putString("param_download_url", transaction.receiptUrl)
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                showMessage(R.string.receipt_being_downloaded_check_notification)
            }
        } else showToast(getString(R.string.receipt_not_available_currently))
    }

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is injected and attached before the binding is inflated, so it is ready
        // when onViewCreated wires up the listeners.
        initPresenter()
        binding = FeesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches together with the view, so presenter callbacks stop reaching this fragment's
        // binding.
        presenter.detach()
    }

    companion object {
        /**
         * The metadata goes in as a parcelable and the tab as Gson JSON, under keys taken from
         * ProfileTabFragment, where metaData and tab are expected to be read back.
         */
        fun newInstance(metaData: MetaData?,tab:Tab): FeeTransactionsFragment {
            val args = Bundle()
                args.putParcelable(ProfileTabFragment.metaDataKey(), metaData)
                args.putString(ProfileTabFragment.tabKey(), Gson().toJson(tab, Tab::class.java))
            val fragment = FeeTransactionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
