package co.classplus.app.ui.tutor.smsrecharge

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** The SMS (and live-class minutes) recharge screen, tutors only; hosts its screen in [R.id.sms_recharge_container]. */
class SmsRechargeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.sms_recharge)
        setContentView(FrameLayout(this).apply { id = R.id.sms_recharge_container })
    }
}
