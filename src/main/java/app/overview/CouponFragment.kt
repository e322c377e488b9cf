package app.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CouponsModel
import app.common.utils.DeeplinkNavigator
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.stan.xxnzg.R

/**
 * The coupons of a course's overview: a code to type and apply (or remove when it is the applied
 * one), the course's coupons with APPLY or REMOVE, and the price rows. The host applies and removes.
 */
class CouponFragment : Fragment(), StudentCouponSheetAdapter.StudentCouponInteraction, CouponAdapter.CouponInteraction {

    /** What the host does with a coupon. */
    interface CouponHost {
        fun onApplyCouponCode(code: String, redeemId: String?)
        fun onRemoveCouponCode(code: String, redeemId: String)
    }

    private val couponAdapter = StudentCouponSheetAdapter(ArrayList(), this)
    private val priceAdapter = CouponPriceAdapter(ArrayList())
    private var tutorAdapter: CouponAdapter? = null
    private var model: CourseCouponsModel? = null
    private var watcher: CouponTextWatcher? = null
    private lateinit var codeInput: EditText
    private lateinit var actionText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_overview_coupons, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        codeInput = view.findViewById(R.id.et_coupon_code)
        actionText = view.findViewById(R.id.tv_apply_coupon)
        view.findViewById<RecyclerView>(R.id.rv_coupons).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_price_details).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = priceAdapter
        }
        actionText.setOnClickListener {
            val code = codeInput.text.toString().trim()
            if (code.isEmpty()) return@setOnClickListener
            val applied = appliedCoupon()
            if (applied != null && applied.coupon?.code.equals(code, true)) onRemoveCoupon(applied)
            else (activity as? CouponHost)?.onApplyCouponCode(code, model?.data?.label?.redeemId)
        }
    }

    /** The coupon the user has applied (its row offers REMOVE), if any. */
    private fun appliedCoupon(): CouponsModel? = model?.data?.couponsList?.firstOrNull { it.coupon?.redeemId != null }

    /** The applied coupon's code and the price rows' last one (the Total), which the checkout takes. */
    fun appliedCode(): String? = appliedCoupon()?.coupon?.code
    fun totalPrice(): String? = model?.data?.priceDetails?.lastOrNull()?.value

    fun showCoupons(couponsModel: CourseCouponsModel?) {
        model = couponsModel
        couponAdapter.setCoupons(couponsModel?.data?.couponsList ?: ArrayList())
        priceAdapter.setPriceDetails(couponsModel?.data?.priceDetails ?: ArrayList())
        if (couponsModel == null || !::codeInput.isInitialized) return
        watcher?.let { codeInput.removeTextChangedListener(it) }
        val appliedCode = appliedCoupon()?.coupon?.code ?: ""
        watcher = CouponTextWatcher(appliedCode, actionText, couponsModel, this).also { codeInput.addTextChangedListener(it) }
        codeInput.setText(appliedCode)
    }

    /** The course's tutor sees its coupons (code and saving) to pick one to manage; he has nothing to apply. */
    fun showTutorCoupons(couponsModel: CourseCouponsModel?) {
        val view = view ?: return
        (codeInput.parent as View).visibility = View.GONE
        view.findViewById<View>(R.id.rv_price_details).visibility = View.GONE
        val adapter = tutorAdapter ?: CouponAdapter(requireContext(), ArrayList(), this).also {
            tutorAdapter = it
            view.findViewById<RecyclerView>(R.id.rv_coupons).adapter = it
        }
        adapter.setCoupons(couponsModel?.data?.couponsList ?: ArrayList())
    }

    override fun onCouponSelected(coupon: CouponsModel) {
        DeeplinkNavigator.openDeeplink(requireContext(), DeeplinkModel().apply { screen = "COUPONS" })
    }

    override fun onApplyCoupon(coupon: CouponsModel) {
        coupon.coupon?.code?.let { (activity as? CouponHost)?.onApplyCouponCode(it, model?.data?.label?.redeemId) }
    }

    override fun onRemoveCoupon(coupon: CouponsModel) {
        val code = coupon.coupon?.code ?: return
        val redeemId = coupon.coupon?.redeemId ?: return
        (activity as? CouponHost)?.onRemoveCouponCode(code, redeemId)
    }
}
