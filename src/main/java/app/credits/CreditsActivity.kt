/*
 * Shows the user's coin total and history and lets them redeem coins for SMS, through a presenter
 * taken from the app's graph and attached for the activity's life. The presenter loads the history
 * page by page and reports back through CreditsView. The activity appends each page to the adapter
 * and asks for the next page when the list reaches its bottom. After a redemption it resets paging
 * and loads from the first page again.
 */
package app.credits

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.credit.CreditsHistory
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import app.ui.binding.CreditManagementBinding

/** The coins screen: the coin total, the history page by page, and redeeming coins for SMS. */
class CreditsActivity : BaseActivity(), CreditsView {

    lateinit var presenter: CreditsPresenterApi<CreditsView>
    private lateinit var adapter: CreditsHistoryAdapter
    private lateinit var binding: CreditManagementBinding
    /**
     * Stays -1 until setSmsCoinsInfo supplies a value, so a redeem tap does nothing before then,
     * or while the value is zero.
     */
    private var coinsPerStep = -1
    /**
     * Set by the redeem tap so that the next hideLoading knows it must reload.
     */
    private var redeeming = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(CreditsPresenter::class.java) as CreditsPresenterApi<CreditsView>
        presenter.onAttach(this)
        adapter = CreditsHistoryAdapter(ArrayList(), this, presenter)
        val list = binding.creditsRecycler
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires once the list cannot scroll further down. The presenter's two flags allow
                // only one page request at a time and stop the requests once the last page is in.
                if (!recyclerView.canScrollVertically(1) && presenter.hasMoreItems() && !presenter.isLoading()) presenter.loadCreditHistory()
            }
        })
        binding.redeemText.setOnClickListener {
            if (coinsPerStep > 0) {
                redeeming = true
                presenter.redeemSmsCoins(coinsPerStep)
            }
        }
        reload()
    }

    private fun reload() {
        // Paging state and rows are cleared before the first page is requested, so that page
        // neither follows the old offset nor lands after the old rows.
        presenter.resetOffset()
        presenter.setHasMoreItems(true)
        adapter.clearHistory()
        presenter.loadCreditHistory()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun isNetworkAvailable(): Boolean =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** The end of a call; after a redemption the total and the history are read again. */
    override fun hideLoading() {
        super.hideLoading()
        // The activity, not the presenter, clears the loading flag that the scroll listener
        // checks.
        presenter.setLoading(false)
        if (redeeming) {
            redeeming = false
            reload()
        }
    }

    override fun showError(resId: Int) = showToast(getString(resId))

    override fun onCreditHistoryLoaded(totalCredits: Int?, history: ArrayList<CreditsHistory>?) {
        binding.creditsNumberText.text = getString(R.string.total_coins, totalCredits ?: 0)
        history?.let { adapter.appendHistory(it) }
        binding.noCreditsLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun setSmsCoinsInfo(coinsPerStep: Int, smsCoinsRatio: Int?) {
        this.coinsPerStep = coinsPerStep
        // Example: 50 coins a step at a ratio of 2 reads as 50 coins for 100 SMS. A null ratio
        // shows 0 SMS.
        binding.redeemText.text = getString(R.string.redeem_coins_for_sms, coinsPerStep, coinsPerStep * (smsCoinsRatio ?: 0))
    }
}
