/*
 * Hosts three payment tabs in a ViewPager tied to a TabLayout, and tells each fragment whether the
 * user is a student or parent. The fragments call back through the two listener interfaces.
 * setLoading drives the shared loading view, and a full-fee payment request runs here, with its
 * answer shown as a toast. A reload is done by recreating the whole activity.
 */
package co.classplus.app.ui.tutor.feemanagement

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.common.utils.TestConstants
import app.fees.UnpaidUpcomingFragment
import app.payments.UpcomingPaymentsFragment
import app.ui.binding.PaymentsBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import app.fees.PaidFeesFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The fee-payments screen (drawer option "Payments"): the fee part's payment tabs, upcoming,
 * unpaid and paid (students and parents see their own).
 */
class PaymentsActivity : BaseActivity(), UpcomingPaymentsFragment.PaymentActionListener, UnpaidUpcomingFragment.UnpaidFragmentListener {

    private lateinit var binding: PaymentsBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.payments)
        binding = PaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any user type other than tutor counts as student or parent.
        val isStudentParent = ClassplusApplication.getInstance().getDataManager().userType != TestConstants.UserRole.TUTOR.value
        val titles = listOf(getString(R.string.upcoming), getString(R.string.unpaid), getString(R.string.paid))
        // Only the visible tab's fragment is resumed; the others are at most started.
        binding.paymentsPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 3
            // Positions must match titles: 0 upcoming, 1 unpaid, 2 paid.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> UpcomingPaymentsFragment.newInstance(isStudentParent)
                1 -> UnpaidUpcomingFragment.newInstance(isStudentParent)
                else -> PaidFeesFragment.newInstance(isStudentParent)
            }
            override fun getPageTitle(position: Int) = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.paymentsPager)
    }

    override fun setLoading(loading: Boolean) = if (loading) showLoading() else hideLoading()

    /** Pays an instalment's whole fee through the payment gateway; its answer is shown. */
    override fun payFullFees(installmentId: Int) {
        val dataManager = ClassplusApplication.getInstance().getDataManager()
        // The request is kept in disposables, which onDestroy disposes, so an answer arriving
        // after the screen closes is not delivered.
        disposables.add(dataManager.payFullFees(dataManager.accessToken, installmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showToast(it.message) }, { showToast(RetrofitException.from(it).errorMessage) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Neither callback needs anything from this screen, so both do nothing.
     */
    override fun setFilterActive(isActive: Boolean) {}

    override fun onViewPrepared() {}

    override fun onPayFullFees(transactionId: Int) = payFullFees(transactionId)

    /** A fee was paid: the payment lists reload. */
    fun onFeePaymentSuccess() = refreshPayments()

    /** The payment lists reload after a payment is recorded. */
    fun refreshPayments() {
        // Recreating destroys this activity, which disposes its calls, and rebuilds the tabs, so
        // each fragment loads afresh.
        recreate()
    }
}
