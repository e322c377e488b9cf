/*
 * Lists the fee instalments passed in PARAM_TRANSACTIONS and, when the pay button is tapped, sends
 * a full-fee payment request for the first of them. The request runs on the IO scheduler, and its
 * reply or error message is toasted on the main thread, with the loading indicator shown around
 * it. Subscriptions go into a composite disposable, which onDestroy disposes so that a reply
 * arriving after the screen closes is dropped.
 */
package co.classplus.app.ui.student.payfee

import android.os.Bundle
import app.ui.binding.PayFeeBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pays the instalments given under "PARAM_TRANSACTIONS" through the payment gateway; the
 * gateway's answer is shown (the stand-in here never completes a payment).
 */
class PayFeeActivity : BaseActivity() {

    private lateinit var binding: PayFeeBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayFeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // orEmpty turns a missing extra into an empty list, so the text stays blank and the button
        // does nothing because firstOrNull is null.
        val transactions = intent.getParcelableArrayListExtra<FeeTransaction>("PARAM_TRANSACTIONS").orEmpty()
        // One line per instalment: a name of Tuition, instalment number 2 and discounted amount
        // 900 give "Tuition #2: 900".
        binding.tvTransactions.text = transactions.joinToString("\n") { "${it.transactionName} #${it.instalmentNumber}: ${it.discountedAmount}" }
        binding.btnPayFee.setOnClickListener {
            val dataManager = ClassplusApplication.getInstance().getDataManager()
            transactions.firstOrNull()?.let { transaction ->
                showLoading()
                // Only the first instalment's id is sent, with the stored access token;
                // RetrofitException.from turns a failure into a readable errorMessage.
                disposables.add(dataManager.payFullFees(dataManager.accessToken, transaction.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hideLoading(); showToast(it.message) }, { hideLoading(); showToast(RetrofitException.from(it).errorMessage) }))
            }
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
