/*
 * Lists the coupons a student can use in a sheet. Each row shows a label, a name, a code, an
 * optional expiry line and an action text. The action text comes from the coupon's link and also
 * decides what a tap does. A tap compares the text with the apply and remove strings, then calls
 * onApplyCoupon or onRemoveCoupon on the StudentCouponInteraction. setCoupons swaps in a new list,
 * while addCoupons appends to the current one.
 */
package app.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.stan.xxnzg.R
import app.common.utils.ImageUtils
import java.util.ArrayList

class StudentCouponSheetAdapter(
    private var couponsList: ArrayList<CouponsModel>,
    private var studentCouponSheetInteraction: StudentCouponInteraction
) :
    RecyclerView.Adapter<StudentCouponSheetAdapter.StudentCouponViewHolder>() {

    override fun getItemCount(): Int {
        return couponsList.size
    }

    fun addCoupons(couponList: ArrayList<CouponsModel>?) {
        couponList?.let {
            couponsList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StudentCouponViewHolder, position: Int) {
        val couponDetails = couponsList[position].coupon
        holder.typeView.text = couponDetails?.label
        holder.nameView.text = couponDetails?.name
        // Reset before the optional fill because holders are recycled. Without it, a coupon with
        // no expire would show the previous row's expiry.
        holder.expiryLayout.visibility = View.GONE
        couponDetails?.expire?.apply {
            holder.expiryLayout.visibility = View.VISIBLE
            holder.validityView.text = this.text
            ImageUtils.applyTextColor(holder.validityView, this.color, "#cd0000")
        }
        val code = couponDetails?.code
        holder.idView.text = code
        // Cleared for the same reason. A coupon with no link keeps an empty action, which matches
        // neither string, so a tap on it does nothing.
        holder.actionView.text = ""
        couponDetails?.link?.apply {
            holder.actionView.text = this.text
            ImageUtils.applyTextColor(holder.actionView, this.color, "#009AE0")
        }
        // Both comparisons ignore case, so any casing of the apply_caps or remove_caps text
        // counts. Any other text is ignored.
        holder.actionView.setOnClickListener { view ->
            if (holder.actionView.text.toString()
                    .equals(view.context.getString(R.string.apply_caps), ignoreCase = true)
            ) {
                studentCouponSheetInteraction.onApplyCoupon(couponsList[position])
            } else if (holder.actionView.text.toString()
                    .equals(ClassplusApplication.context.getString(R.string.remove_caps), ignoreCase = true)
            ) {
                studentCouponSheetInteraction.onRemoveCoupon(couponsList[position])
            }
        }
    }

    fun setCoupons(newList: ArrayList<CouponsModel>?) {
        newList?.let {
            // Keeps the caller's list itself, so later addCoupons calls append into it. A null
            // argument leaves the current list but still refreshes.
            couponsList = it
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentCouponViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.coupon_bottom_overview_student_item, parent, false)
        return StudentCouponViewHolder(view)
    }

    class StudentCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeView: TextView = itemView.findViewById(R.id.couponType)
        val nameView: TextView = itemView.findViewById(R.id.couponName)
        val expiryLayout: RelativeLayout = itemView.findViewById(R.id.llCouponExpire)
        val validityView: TextView = itemView.findViewById(R.id.couponValidity)
        val idView: TextView = itemView.findViewById(R.id.couponId)
        val actionView: TextView = itemView.findViewById(R.id.couponAction)
    }

    interface StudentCouponInteraction {
        fun onRemoveCoupon(coupon: CouponsModel)
        fun onApplyCoupon(coupon: CouponsModel)
    }
}
