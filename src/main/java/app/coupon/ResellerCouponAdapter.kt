package app.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.stan.xxnzg.R

/**
 * Display-only list with no click handling. Rows are read by position from coupons, so any change
 * to that list needs a matching notify call.
 */
class ResellerCouponAdapter(private val coupons: ArrayList<ResellerCoupon>) :
    RecyclerView.Adapter<ResellerCouponAdapter.ResellerCouponViewHolder>() {
    //region override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResellerCouponAdapter.ResellerCouponViewHolder
    /**
     * @param parent ViewGroup
     * @param viewType Int
     * @return ResellerCouponViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResellerCouponViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reseller_coupons_item, parent, false)
        return ResellerCouponViewHolder(itemView)
    }
    //endregion

    //region override fun onBindViewHolder(holder: ResellerCouponViewHolder, position: Int)
    /**
     * @param holder ResellerCouponViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: ResellerCouponViewHolder, position: Int) {
        holder.bindCoupon(coupons[position])
    }
    //endregion

    //region override fun getItemCount(): Int
    /**
     * @return Int
     */
    override fun getItemCount(): Int {
        return coupons.size
    }
    //endregion

    //region class ResellerCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {...}
    class ResellerCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //region fun bindCoupon(coupon: ResellerCoupon)
        /**
         * @param coupon ResellerCoupon
         */
        fun bindCoupon(coupon: ResellerCoupon) {
            // Views are looked up on every bind. reseller_coupons_item must contain couponName and
            // couponId as TextViews, or the cast throws.
            val couponName = itemView.findViewById<View>(R.id.couponName) as TextView
            val couponId = itemView.findViewById<View>(R.id.couponId) as TextView

            couponName.text = coupon.couponName
            couponId.text = coupon.couponId
        }
        //endregion
    }
    //endregion
}
