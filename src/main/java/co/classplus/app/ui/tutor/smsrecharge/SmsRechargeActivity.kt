package co.classplus.app.ui.tutor.smsrecharge

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.utils.ImageCarouselTitleTagViewHolder
import app.common.utils.TestConstants
import app.ui.binding.SmsRechargeBinding
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ui.payment.PaymentStatusDialog

/**
 * The SMS recharge screen, tutors only: the SMS and days left from the server, the 1x/2x/5x units
 * to buy, subtotal, GST and total, and Pay (through the payment stand-in, which answers unpaid).
 * With the "live" extra (the dashboard's live class minutes, the live card's recharge) it does the
 * same for live class minutes.
 */
class SmsRechargeActivity : BaseActivity(), ImageCarouselTitleTagViewHolder.Listener {

    private lateinit var binding: SmsRechargeBinding
    private val disposables = CompositeDisposable()
    private var unitSms = 0
    private var unitPrice = 0.0
    private var gstPercent = 0.0
    private var units = 0
    private val live by lazy { intent.getBooleanExtra("live", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(if (live) R.string.live_minutes_recharge else R.string.sms_recharge)
        binding = SmsRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (live) {
            binding.tvSmsLeftText.setText(R.string.live_minutes_left)
            binding.tvNote.setText(R.string.live_minutes_note)
        }
        with(binding) {
            tvMinSms.setOnClickListener { pick(1, tvMinSms) }
            tvMinSms2x.setOnClickListener { pick(2, tvMinSms2x) }
            tvMinSms5x.setOnClickListener { pick(5, tvMinSms5x) }
            tvClear.setOnClickListener { pick(0, null) }
            btnPay.setOnClickListener { pay() }
        }
        loadFigures()
    }

    /** The tutor's SMS (or live class minutes) left and days left, and the unit's size, price and GST. */
    private fun loadFigures() {
        disposables.add(dataManager.getSmsRecharge(dataManager.accessToken, if (live) TYPE_LIVE else null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                val data = res.getAsJsonObject("data") ?: return@subscribe
                unitSms = data.get(if (live) "unitMinutes" else "unitSms").asInt
                unitPrice = data.get("unitPrice").asDouble
                gstPercent = data.get("gstPercent").asDouble
                binding.tvSmsLeft.text = data.get(if (live) "minutesLeft" else "smsLeft").asInt.toString()
                binding.tvSmsDaysLeft.text = getString(R.string.sms_days_left, data.get("daysLeft").asInt)
                binding.tvSmsUnits.text = getString(if (live) R.string.live_minutes_units else R.string.sms_units, unitSms)
                binding.tvPrice.text = getString(R.string.sms_unit_price, money(unitPrice))
                binding.gstText.text = getString(R.string.gst_text, gstPercent.toInt().toString())
                showAmounts()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    private fun pick(count: Int, chip: TextView?) {
        units = count
        for (view in listOf(binding.tvMinSms, binding.tvMinSms2x, binding.tvMinSms5x)) view.isSelected = view == chip
        showAmounts()
    }

    private fun showAmounts() {
        val subtotal = units * unitPrice
        val gst = subtotal * gstPercent / 100
        binding.tvSubtotalSms.text = money(subtotal)
        binding.tvGstSms.text = money(gst)
        binding.tvTotalSms.text = money(subtotal + gst)
        binding.btnPay.isEnabled = units > 0
        binding.llPay.visibility = View.VISIBLE
    }

    private fun money(amount: Double): String = String.format("%.2f", amount)

    /** Pays for the units picked; the payment stand-in answers unpaid, so the SMS (or minutes) left stay as they were. */
    private fun pay() {
        if (units <= 0) return
        val body = com.google.gson.JsonObject().apply { addProperty("units", units); if (live) addProperty("type", TYPE_LIVE) }
        disposables.add(dataManager.paySmsRecharge(dataManager.accessToken, body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadFigures() }, {
                showToast(getString(if (live) R.string.live_minutes_payment_not_completed else R.string.sms_payment_not_completed))
                loadFigures()
                showPaymentStatus(TestConstants.PaymentStatus.FAILURE.value)
            }))
    }

    /** The payment's result, in place of an earlier one. */
    private fun showPaymentStatus(status: String) {
        (supportFragmentManager.findFragmentByTag(PAYMENT_STATUS) as? PaymentStatusDialog)?.dismiss()
        PaymentStatusDialog(status, this).show(supportFragmentManager, PAYMENT_STATUS)
    }

    override fun onSuccess() = loadFigures()

    /** Retry on a failed payment pays for the same units again. */
    override fun onRetryPayment() = pay()

    override fun onPaymentPending() = loadFigures()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val PAYMENT_STATUS = "PaymentStatusDialog"
        private const val TYPE_LIVE = "live"
    }
}
