package co.classplus.app.ui.tutor.feemanagement

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * The fee-payments screen (drawer option "Payments"): hosts the fee part's payment tabs in
 * [R.id.payments_container].
 */
class PaymentsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.payments)
        setContentView(FrameLayout(this).apply { id = R.id.payments_container })
        // --- fees --- the paid fees tab (students and parents see their own)
        if (savedInstanceState == null) {
            val role = co.classplus.app.ClassplusApplication.getInstance().getDataManager().userType
            val isStudentParent = role != app.common.utils.TestConstants.UserRole.TUTOR.value
            supportFragmentManager.beginTransaction().replace(R.id.payments_container, dalmero.PaidFeesFragment.newInstance(isStudentParent)).commit()
        }
    }

    /** The payment lists reload after a payment is recorded. */
    fun refreshPayments() {
        recreate()
    }
}
