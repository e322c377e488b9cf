/*
 * Shows a list of coupons with each coupon's code and label, and keeps exactly one row highlighted
 * as the selected coupon. selectedPosition is the only selection state. onBindViewHolder reads it
 * to pick each row's background, and a row tap or setSelectedPosition changes it and refreshes
 * rows. Row taps are also passed to the CouponInteraction given to the constructor. setCoupons
 * swaps in a new list, while addCoupons appends to the current one.
 */
package app.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.stan.xxnzg.R
import java.util.ArrayList

class CouponAdapter(
    private var context: Context,
    private var couponsList: ArrayList<CouponsModel>,
    private var overviewFragmentInteraction: CouponInteraction
) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    /**
     * Index of the highlighted row. Because it starts at 0, the first coupon is highlighted before
     * any tap.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return couponsList.size
    }

    /**
     * Appends into whatever list the adapter holds, which after setCoupons is the caller's own
     * list. A null argument adds nothing but still triggers a full refresh.
     */
    fun addCoupons(couponList: ArrayList<CouponsModel>?) {
        couponList?.let {
            couponsList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val couponDetails = couponsList[position].coupon
        holder.nameView.text = couponDetails?.code
        holder.discountView.text = couponDetails?.label
        if (position == selectedPosition)
            holder.contentView.setBackgroundResource(R.drawable.shape_rectangle_filled_lightblue_outline_blue_r6)
        else
            holder.contentView.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        holder.contentView.setOnClickListener {
            // Refresh both the previously selected and the newly selected item
            val previousPosition = selectedPosition
            selectedPosition = position
            // Tapping row 2 while row 0 is selected rebinds only rows 0 and 2, so row 0 gets the
            // white outline and row 2 the light blue one. Tapping the already selected row rebinds
            // that row twice with no visible change.
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            overviewFragmentInteraction.onCouponSelected(couponsList[position])
        }

    }

    fun setCoupons(newList: ArrayList<CouponsModel>?) {
        newList?.let {
            // Keeps the given reference instead of copying it, so later changes to newList show at
            // the next refresh. A null argument leaves the current list.
            couponsList = it
        }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_item, parent, false)
        return CouponViewHolder(view)
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.coupon_name)
        val discountView: TextView = itemView.findViewById(R.id.coupon_discount)
        val contentView: LinearLayout = itemView.findViewById(R.id.content_coupon)
    }

    interface CouponInteraction {
        fun onCouponSelected(coupon: CouponsModel)
    }
}
