package app.credits

import android.os.Bundle
import co.classplus.app.data.model.credit.CreditsHistory

/** The credits screen as its presenter sees it. */
interface CreditsView {
    fun isNetworkAvailable(): Boolean
    fun showLoading()
    fun hideLoading()
    fun showError(resId: Int)
    fun onCreditHistoryLoaded(totalCredits: Int?, history: ArrayList<CreditsHistory>?)
    fun setSmsCoinsInfo(coinsPerStep: Int, smsCoinsRatio: Int?)
}

/** The credits presenter as its screen and rows see it. */
interface CreditsPresenterApi<V : CreditsView> {
    fun onAttach(view: V)
    fun onDetach()
    fun onRetry(b: Bundle?, tag: String?)
    fun redeemSmsCoins(coins: Int)
    fun loadCreditHistory()
    fun setHasMoreItems(z: Boolean)
    fun formatTime(timeString: String): String
    fun hasMoreItems(): Boolean
    fun isLoading(): Boolean
    fun setLoading(z: Boolean)
    fun resetOffset()
}
