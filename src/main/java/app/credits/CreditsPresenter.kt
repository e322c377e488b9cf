/*
 * Fetches pages of credit history and redeems coins for SMS through the data manager, passing
 * results to the attached view. Paging state lives here: offset advances only when a page comes
 * back full, and resetOffset sets offset back to 0 before loading from the start. Each request
 * runs on the io scheduler and reports on the ui scheduler, with its subscription added to
 * compositeDisposable. When a request fails with a RetrofitException, handleError receives a tag,
 * and onRetry uses that tag to rerun the same call. lastCoins keeps the coin count, so a retried
 * redemption sends the same amount.
 */
package app.credits

import android.os.Bundle
import co.classplus.app.data.model.credit.CreditsModel
import co.classplus.app.data.model.credit.SmsRechargeResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import app.common.utils.DateTimeUtils
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager
import javax.inject.Inject

class CreditsPresenter<V : CreditsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreditsPresenterApi<V> {

    /**
     * Number of entries already requested; sent as the offset of the next page.
     */
    private var offset = 0
    private val pageSize = 20
    private var hasMore = true
    /**
     * Set true when a request starts; isLoading reports it and setLoading changes it.
     */
    private var loading = false
    private var lastCoins = 0
    companion object {
        const val MAX_ITEMS = 8
    }

    override fun onRetry(b: Bundle?, tag: String?) {
        if (tag == "API_CREDIT_HISTORY") {
            loadCreditHistory()
        }
        if (tag == "API_REDEEM_SMS_THROUGH_COINS") {
            redeemSmsCoins(lastCoins)
        }
    }

    /**
     * A new object is made on each call, holding the coin count under the key "coins", and is
     * passed to redeemSmsThroughCoins.
     */
    fun buildRedeemRequest(coins: Int): com.google.gson.JsonObject {
        val params = com.google.gson.JsonObject()
        params.addProperty("coins", coins)
        return params
    }

    override fun redeemSmsCoins(coins: Int) {
        if (view?.isNetworkAvailable() == true) {
            view?.showLoading()
            setLoading(true)
            // Saved before the request so onRetry can resend the same amount.
            lastCoins = coins
            compositeDisposable.add(
                dataManager.redeemSmsThroughCoins(dataManager.getAuthToken(), buildRedeemRequest(coins))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ smsRechargeResponseModel: SmsRechargeResponseModel? ->
                        if (!isViewAttached()) return@subscribe
                        // The view may have been detached before the response arrived, hence the
                        // check above; a successful redemption only hides the loader.
                        view?.hideLoading()
                    }, { throwable: Throwable? ->
                        if (!isViewAttached()) return@subscribe
                        view?.hideLoading()
                        // Only a RetrofitException goes to handleError; any other error just hides
                        // the loader.
                        if (throwable is RetrofitException) {
                            handleError(throwable as RetrofitException, null, "API_REDEEM_SMS_THROUGH_COINS")
                        }
                    })
            )
        } else {
            // No request is made and the paging state stays unchanged.
            view?.showError(R.string.no_internet_error)
        }
    }

    override fun loadCreditHistory() {
        if (view?.isNetworkAvailable() == true) {
            view?.showLoading()
            setLoading(true)
            compositeDisposable.add(
                dataManager.getCreditHistory(dataManager.getAuthToken(), pageSize, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ creditsModel: CreditsModel? ->
                        if (!isViewAttached()) return@subscribe
                        // creditsModel must not be null; a missing history list counts as 0
                        // entries.
                        val size = creditsModel!!.credit?.creditsHistory?.size ?: 0
                        // A full page means there may be more entries to load.
                        if (size < pageSize) {
                            // Example with pageSize 20: starting at offset 0, a page of 20 entries
                            // sets offset to 20. A later page of 7 sets hasMore to false and
                            // leaves offset at 20, as does an empty or missing list.
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += pageSize
                        }
                        view?.hideLoading()
                        view?.onCreditHistoryLoaded(creditsModel.credit?.totalCredits, creditsModel.credit?.creditsHistory)
                        // A missing coinsPerStep is passed on as -1.
                        view?.setSmsCoinsInfo(creditsModel.credit?.coinsPerStep
                            ?: -1, creditsModel.credit?.smsCoinsRatio)
                    }, {
                        if (!isViewAttached()) return@subscribe
                        view?.hideLoading()
                        if (it is RetrofitException) {
                            handleError(it, null, "API_CREDIT_HISTORY")
                        }
                    })
            )
        } else {
            view?.showError(R.string.no_internet_error)
        }
    }

    override fun setHasMoreItems(z: Boolean) {
        hasMore = z
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z and converts it to
     * DateTimeUtils.DATE_FORMAT; a null result from the conversion becomes an empty string.
     */
    override fun formatTime(timeString: String): String {
        return DateTimeUtils.convertFromGmt(
            timeString,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateTimeUtils.DATE_FORMAT
        ) ?: ""
    }

    override fun hasMoreItems(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(z: Boolean) {
        loading = z
    }

    /**
     * Call before reloading from the first page; hasMore is changed separately through
     * setHasMoreItems.
     */
    override fun resetOffset() {
        offset = 0
    }

}
