/*
 * Shows a list of label/value price rows in a RecyclerView, inflating each row from the price item
 * layout and filling both texts from the backing list at bind time. The list lives in a mutable
 * property; setPriceDetails replaces it and asks for a full redraw.
 */
package app.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.stan.xxnzg.R

import java.util.ArrayList

class CouponPriceAdapter(priceDetailsList: ArrayList<CouponPriceDetail>) : RecyclerView.Adapter<CouponPriceAdapter.PriceViewHolder>() {

    /**
     * The setter is renamed for the JVM because its default name would have the same signature as
     * setPriceDetails below.
     */
    @set:JvmName("assignPriceDetails") var priceDetails: ArrayList<CouponPriceDetail> = priceDetailsList

    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelText: TextView = itemView.findViewById(R.id.tvItemText)
        val valueText: TextView = itemView.findViewById(R.id.tvItemAmount)
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        // The row count comes from this same list, so position always falls within its bounds.
        val priceModel = priceDetails[position]
        holder.valueText.text = priceModel.value
        holder.labelText.text = priceModel.label
    }

    override fun getItemCount(): Int {
        return priceDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_student_price_items, parent, false)
        return PriceViewHolder(view)
    }

    /**
     * A null argument keeps the current list, but the rows are still redrawn.
     */
    fun setPriceDetails(priceDetailsList: ArrayList<CouponPriceDetail>?) {
        priceDetailsList?.let {
            priceDetails = it
        }
        notifyDataSetChanged()
    }
}
