/*
 * Edits one fee record held by the presenter, which is attached in onCreate and given the passed
 * record or an empty one. No record, or one with id 0, is treated as new: the screen gathers a
 * student, an amount, a discount and a due date, and builds a single instalment. An existing
 * record is fetched and gets a Delete menu entry, and saving it changes only the discount and what
 * is due. The presenter answers through the FeeRecordView methods, and a created or changed record
 * closes the screen with RESULT_OK.
 */
package co.classplus.app.ui.tutor.feemanagement.feerecord

import android.app.Activity
import android.app.DatePickerDialog
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import app.common.utils.DateTimeUtils
import app.feerecord.FeeRecordContract
import app.feerecord.FeeRecordPresenter
import app.feerecord.FeeRecordView
import app.ui.binding.FeeRecordBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.payments.feerecord.FeeRecord
import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A fee record: a new one for a student (name, amount, due date, discount), or the one given
 * under "param_fee_record", fetched, changed and saved, or deleted.
 */
open class FeeRecordActivity : BaseActivity(), FeeRecordView {

    lateinit var presenter: FeeRecordContract<FeeRecordView>
    private lateinit var binding: FeeRecordBinding
    private var student: StudentBaseModel? = null
    private var amount = 0.0
    /**
     * Defaults to one month from now, with the current time of day; the date picker changes only
     * the date.
     */
    private val due: Calendar = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
    /**
     * Kept so that a second tap on the student row, or leaving the screen, cancels a pending
     * student fetch.
     */
    private var studentsCall: io.reactivex.disposables.Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(FeeRecordPresenter::class.java) as FeeRecordContract<FeeRecordView>
        presenter.onAttach(this)
        val given = intent.getSerializableExtra(PARAM_FEE_RECORD) as FeeRecord?
        presenter.setFeeRecord(given ?: FeeRecord())
        // A new record shows the default due date; an existing one gets its date in
        // onFeeRecordFetched.
        if (given == null || given.id == 0) binding.tvSelectDate.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(due.time)
        binding.llSelectStudent.setOnClickListener { pickStudent() }
        binding.llSelectFeeStructure.setOnClickListener { askAmount() }
        binding.bDone.setOnClickListener { save() }
        binding.tvSelectDate.setOnClickListener { pickDueDate() }
        if (given != null && given.id != 0) {
            // an edit sends no name, student or due date (FeeRecordPresenter.buildUpdateRequest): they aren't offered
            binding.etTransactionName.isEnabled = false
            binding.llSelectStudent.isEnabled = false
            binding.tvSelectDate.isEnabled = false
            binding.toolbar.menu.add(R.string.delete).setOnMenuItemClickListener { presenter.deleteFeeRecord(-1); true }
            presenter.fetchFeeRecord(-1)
        }
    }

    override fun onDestroy() {
        studentsCall?.dispose()
        presenter.onDetach()
        super.onDestroy()
    }

    private fun pickStudent() {
        studentsCall?.dispose()
        studentsCall = ClassplusApplication.getInstance().getDataManager().getFeeStudents(ClassplusApplication.getInstance().getDataManager().accessToken)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val students = model.data ?: arrayListOf()
                // Names fill a simple choice dialog, with a null name shown blank; the chosen
                // index maps back into the same list.
                AlertDialog.Builder(this).setItems(students.map { it.name ?: "" }.toTypedArray()) { _, which ->
                    student = students[which]
                    binding.tvStudentName.text = students[which].name
                }.show()
            }, { showToast(getString(R.string.something_went_wrong)) })
    }

    private fun askAmount() {
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        AlertDialog.Builder(this).setTitle(R.string.fee_amount).setView(input).setPositiveButton(R.string.done) { _, _ ->
            amount = input.text.toString().toDoubleOrNull() ?: 0.0
            binding.tvFeeStructure.text = amount.toString()
        }.show()
    }

    private fun pickDueDate() {
        DatePickerDialog(this, { _, year, month, day ->
            due.set(year, month, day)
            binding.tvSelectDate.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(due.time)
        }, due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        val record = presenter.getFeeRecord()
        // A blank or invalid discount counts as 0.
        val newDiscount = binding.etDiscount.text.toString().toDoubleOrNull() ?: 0.0
        if (record.id != 0) {
            // a changed discount changes what is due: the record's amount and its last unpaid instalment
            val change = newDiscount - record.discount
            record.discount = newDiscount
            record.discountedAmount = record.discountedAmount - change
            // The last unpaid instalment is the one changed; when all are paid, no instalment
            // changes.
            record.instalments?.lastOrNull { it.isPaid != 1 }?.let { it.discountedAmount = it.discountedAmount - change }
            presenter.updateFeeRecord(-1)
            return
        }
        record.name = binding.etTransactionName.text.toString().trim()
        record.discount = newDiscount
        val chosen = student
        // A discount equal to the amount passes and leaves 0 due; one above it is rejected.
        if (record.name.isNullOrEmpty() || chosen == null || amount <= 0 || record.discount > amount) {
            showToast(getString(R.string.fill_fee_record_details))
            return
        }
        record.localSelectedStudents = arrayListOf(chosen)
        // For example, amount 1000 and discount 200 give 800, all of it carried by the single
        // instalment.
        record.discountedAmount = amount - record.discount
        // The due moment is sent as GMT text with a literal Z, so the device's time zone changes
        // the clock digits but not the instant.
        val gmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        record.instalments = arrayListOf(FeeRecordInstalment().apply {
            discountedAmount = record.discountedAmount
            dueDate = gmt.format(due.time)
        })
        presenter.createFeeRecord(-1)
    }

    override fun showProgressDialog() = showLoading()

    override fun dismissProgressDialog() = hideLoading()

    /**
     * Lets presenter messages given as resource ids reuse the string toast.
     */
    override fun showToast(resId: Int) = showToast(getString(resId))

    override fun onFeeRecordCreated(feeRecord: FeeRecord?) {
        showToast(getString(R.string.record_created_successfully))
        // Shows its own toast, then closes the same way as an update.
        onFeeRecordChanged()
    }

    override fun onFeeRecordChanged() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFeeRecordFetched() {
        val record = presenter.getFeeRecord()
        binding.etTransactionName.setText(record.name)
        binding.etDiscount.setText(record.discount.toString())
        binding.tvFeeStructure.text = record.discountedAmount.toString()
        binding.tvStudentName.text = record.student?.name
        // its next unpaid instalment's due date (the last one's once all are paid), as the payment lists show dates
        val instalment = record.instalments?.firstOrNull { it.isPaid != 1 } ?: record.instalments?.lastOrNull()
        binding.tvSelectDate.text = DateTimeUtils.getFormattedDate(instalment?.dueDate)
    }

    override fun onFeeRecordFetchFailed() {
        // The screen stays open with whatever its fields already held.
        showToast(getString(R.string.something_went_wrong))
    }

    companion object {
        const val PARAM_FEE_RECORD = "param_fee_record"
    }
}
