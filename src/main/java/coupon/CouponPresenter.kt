/*
 * Builds GraphQL request bodies for coupon lookup and coupon-amount validation, sends them through
 * the data manager and passes the results or errors to the view. Each network call is added to the
 * shared composite disposable, runs on the IO scheduler and delivers on the UI scheduler. A
 * request body is a JSON object holding a query string and a variables object. The coupon-list
 * query is derived from the single-coupon query by text replacement. Two calendar helpers compare
 * a chosen date and time against a start time or against the current moment.
 */
package coupon

import app.base.ui.MvpView
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager

class CouponPresenter<V : CouponView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponContract<V> {

    /**
     * couponsQuery is derived from this text by exact string replacement. Changing the spacing of
     * the variable list or of the coupon(code:$code) call makes those replacements match nothing.
     * The mapper block after the query is sent as part of the same string.
     */
    var couponQuery = "query (\$token: String!, \$code: String!) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      coupon(code:\$code){\n" +
            "       id\n" +
            "       name\n" +
            "       code\n" +
            "       startDateTime\n" +
            "       endDateTime\n" +
            "       amount\n" +
            "       maxAmount\n" +
            "       couponType\n" +
            "       discountType\n" +
            "       creditMode\n" +
            "       isActive\n" +
            "       isLifetime\n" +
            "       isExpired\n" +
            "       isVisible\n" +
            "       totalLimit\n" +
            "       userLimit\n" +
            "       minimumCartValueAllowed\n" +
            "       isApplicableToAllCourses\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\ndata = data.withAuth.user ? data.withAuth.user : null ;\n-js>"

    /** The org's coupons, with couponQuery's fields. */
    var couponsQuery = couponQuery.replace(", \$code: String!", "").replace("coupon(code:\$code)", "coupons")

    /**
     * A null code is still added, as a JSON null under variables.code.
     */
    fun buildCouponQuery(code: String?): JsonObject {
        val deeplinkVariables = JsonObject().apply {
            addProperty("query", couponQuery)
            add("variables", JsonObject().apply {
                addProperty("token", dataManager.accessToken)
                addProperty("code", code)
            })
        }
        return deeplinkVariables
    }

    /*
   coupon amount validation
   */
    var amountQuery = "query(\$amount: Int!) {\n" +
            "  validator {\n" +
            "    couponAmount(amount:\$amount, discountType: PERCENTAGE)\n" +
            "  }\n" +
            "}\n"

    /**
     * Only the amount varies. The discount type is fixed as PERCENTAGE in the query text.
     */
    fun buildAmountQuery(amount: Int): JsonObject {
        val deeplinkVariables = JsonObject().apply {
            addProperty("query", amountQuery)
            add("variables", JsonObject().apply {
                addProperty("amount", amount)
            })
        }
        return deeplinkVariables
    }


    /**
     * Errors win over data. When the response lists errors, only the first one's message is shown,
     * or the generic status if it has none, and onCouponFetched is not called.
     */
    override fun applyCoupon(code: String) {
        compositeDisposable.add(dataManager.fetchCoupon(buildCouponQuery(code))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                response?.errors?.let { err ->
                    err[0].message?.let { error ->
                        (view as? MvpView)?.showToast(error)
                    } ?: (view as? MvpView)?.showStatus(R.string.something_went_wrong)
                    // Returning Unit keeps the let non-null even when the view is not an MvpView,
                    // so the elvis run branch does not also pass an errored response to
                    // onCouponFetched.
                    Unit
                } ?: run {
                    view?.onCouponFetched(response)
                }
            }, { (view as? MvpView)?.showStatus(R.string.something_went_wrong) }))
    }

    override fun fetchCoupons() {
        // Reuses the single-coupon body, then overwrites its query with couponsQuery, while the
        // token and the null code stay in variables. Unlike applyCoupon, responses with errors are
        // passed straight to the view.
        compositeDisposable.add(dataManager.fetchCoupon(buildCouponQuery(null).apply { addProperty("query", couponsQuery) })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response -> view?.onCouponFetched(response) }, { (view as? MvpView)?.showStatus(R.string.something_went_wrong) }))
    }

    override fun isNotAfterStart(date: Calendar, startTime: Calendar, hourOfDay: Int, minute: Int): Boolean {
        // Seconds and milliseconds are cleared to zero. Only the year, month, date, hour and
        // minute come from the inputs.
        val endTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, date.get(Calendar.YEAR))
            set(Calendar.MONTH, date.get(Calendar.MONTH))
            set(Calendar.DATE, date.get(Calendar.DATE))
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Example: a start of 10:30:00.000 with 10:30 chosen gives equal times and returns true,
        // while 10:31 returns false.
        return if (endTime.time.before(startTime.time) || endTime.timeInMillis == startTime.timeInMillis) {
            true
        } else {
            false
        }
    }

    /**
     * Seconds and milliseconds are not set here. They keep the values from the moment endTime was
     * created, and the comparison with now is made at millisecond precision.
     */
    override fun isBeforeNow(date: Calendar, hourOfDay: Int, minute: Int): Boolean {
        val endTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, date.get(Calendar.YEAR))
            set(Calendar.MONTH, date.get(Calendar.MONTH))
            set(Calendar.DATE, date.get(Calendar.DATE))
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }

        val now = Calendar.getInstance()
        return endTime.time.before(now.time)
    }

    /**
     * The first error's message goes to showAmountError. Otherwise the validator's couponAmount
     * value, possibly null, goes to onAmountValidated.
     */
    override fun validateAmount(amount: Int) {
        compositeDisposable.add(dataManager.validateCouponAmount(buildAmountQuery(amount))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                response?.errors?.let { err ->
                    view?.showAmountError(err[0].message)
                } ?: run {
                    view?.onAmountValidated(response?.data?.validator?.couponAmount)
                }
            }, { (view as? MvpView)?.showStatus(R.string.something_went_wrong) }))
    }
}
