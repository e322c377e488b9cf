/*
 * Shows an instalment's discounted amount and due date. On Done, it posts a cash payment for that
 * instalment's id, with the typed notes as remarks. The transaction is read from the intent once;
 * without it the screen finishes before any listener is set. A successful call sets RESULT_OK and
 * closes the screen, so the caller can reload its record. A failed call only hides the loader and
 * shows the server's message, leaving the screen open to try again.
 */
package co.classplus.app.ui.tutor.feemanagement.recordpayment

import android.app.Activity
import android.os.Bundle
import app.common.utils.DateTimeUtils
import app.ui.binding.RecordPaymentBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Records a payment made outside the app (cash) for the instalment given under "param_fee_transaction". */
class RecordPaymentActivity : BaseActivity() {

    private lateinit var binding: RecordPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // return finish() both closes the screen and ends onCreate, so nothing below runs without
        // a transaction.
        val transaction = intent.getParcelableExtra<FeeTransaction>("param_fee_transaction") ?: return finish()
        binding.tvTotalAmount.text = transaction.discountedAmount.toString()
        binding.tvDueDate.text = DateTimeUtils.getFormattedDate(transaction.dueDate)
        binding.btnDone.setOnClickListener {
            val dataManager = ClassplusApplication.getInstance().getDataManager()
            val body = JsonObject().apply {
                addProperty("paymentMode", "cash")
                addProperty("remarks", binding.etNotes.text.toString())
            }
            showLoading()
            dataManager.recordFeePayment(dataManager.accessToken, transaction.id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, { hideLoading(); showToast(RetrofitException.from(it).errorMessage) })
        }
    }
}
