package app.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R

/**
 * The assign/remove state lives in each view holder, not in items, so a toggle is never written
 * back to a CouponItem.
 */
class CouponAdapter(private val items: ArrayList<CouponItem>) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    //region override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponAdapter.CouponViewHolder
    /**
     * @param parent ViewGroup
     * @param viewType
     * @return CouponViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.coupon_bottom_overview_item, parent, false)
        return CouponViewHolder(itemView)
    }
    //endregion

    //region override fun onBindViewHolder(holder: CouponViewHolder, position: Int)
    /**
     * @param holder CouponViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bindCoupon(items[position])
    }
    //endregion

    //region override fun getItemCount(): Int
    /**
     * @return Int
     */
    override fun getItemCount(): Int {
        return items.size
    }
    //endregion

    //region class CouponViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {...}
    class CouponViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        //region private var isAssigned: Boolean = true
        private var isAssigned: Boolean = true
        //endregion

        //region private fun onCouponActionClick(holder: CouponViewHolder, couponAction: TextView, view: View)
        /**
         * @param holder CouponViewHolder
         * @param couponAction TextView
         * @param view View
         */
        private fun onCouponActionClick(
            holder: CouponViewHolder,
            couponAction: TextView,
            view: View
        ) {
            // Each tap flips isAssigned. Removing an assigned coupon leads to the assign label, blue
            // colors and the removed toast; assigning leads to the remove label, red colors and the
            // assigned toast.
            if (holder.isAssigned) {
                couponAction.setText(ClassplusApplication.appContext.getString(R.string.assign));
                ViewUtils.setTextColors(
                    couponAction,
                    "#009AE0",
                    "#009AE0"
                );
                Toast.makeText(
                    holder.rootView.context,
                    ClassplusApplication.appContext.getString(R.string.coupon_code_removed),
                    Toast.LENGTH_SHORT
                ).show()
                holder.isAssigned = false
            } else {
                couponAction.setText(ClassplusApplication.appContext.getString(R.string.remove));
                ViewUtils.setTextColors(
                    couponAction,
                    "#cd0000",
                    "#cd0000"
                )
                Toast.makeText(
                    holder.rootView.context,
                    ClassplusApplication.appContext.getString(R.string.coupon_code_assigned),
                    Toast.LENGTH_SHORT
                ).show()
                holder.isAssigned = true
            }
        }
        //endregion

        //region fun bindCoupon(userAll: CouponItem)
        /**
         * @param userAll CouponItem
         */
        fun bindCoupon(userAll: CouponItem) {
            val couponType = rootView.findViewById<View>(R.id.couponType) as TextView
            val couponName = rootView.findViewById<View>(R.id.couponName) as TextView
            val couponValidity = rootView.findViewById<View>(R.id.couponVaidity) as TextView
            val couponId = rootView.findViewById<View>(R.id.couponId) as TextView
            val couponAction = rootView.findViewById<View>(R.id.couponAction) as TextView

            couponType.text = userAll.couponCode
            couponName.text = userAll.couponName
            couponValidity.text = userAll.validity
            couponId.text = userAll.couponCode
            couponAction.text = userAll.action

            // Must run before any tap, so that isAssigned matches this item rather than the one
            // the holder showed before.
            updateActionState(couponAction, userAll)

            // Each bind replaces the previous listener, so a recycled holder acts on its current
            // row.
            couponAction.setOnClickListener {
                onCouponActionClick(
                    this,
                    couponAction,
                    it
                )
            }
        }
        //endregion

        //region private fun updateActionState(view: TextView, item: CouponItem)
        /**
         *
         * @param view TextView
         * @param item CouponItem
         */
        private fun updateActionState(view: TextView, item: CouponItem) {
            // The action is compared against the caps strings. The labels set on tap use the
            // non-caps strings, so only the action from the data decides the starting state.
            if (item.action == ClassplusApplication.appContext.getString(R.string.remove_caps)) {
                isAssigned = true
            }

            if (item.action == ClassplusApplication.appContext.getString(R.string.assign_caps)) {
                isAssigned = false
            }
        }
        //endregion
    }
    //endregion
}
