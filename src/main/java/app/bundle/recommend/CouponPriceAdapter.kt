/*
 * Shows a list of coupon price rows, each a label and an amount, and styles each row from string
 * fields of its CouponPriceDetail. The strings are matched against the values of the three nested
 * enums. setItems swaps in a new list and rebinds everything, onCreateViewHolder inflates the row
 * layout, and PriceViewHolder.bind applies text, typeface, size and divider to one row.
 */
package app.bundle.recommend

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.stan.xxnzg.R

class CouponPriceAdapter : RecyclerView.Adapter<CouponPriceAdapter.PriceViewHolder>() {

    /**
     * Holds the caller's list itself, as passed to setItems; it starts empty, so getItemCount is 0
     * until a non-null list arrives.
     */
    private var items: ArrayList<CouponPriceDetail> = arrayListOf()

    /**
     * Row fields are compared with these values, not with the enum constants, so the data must
     * carry exactly these lowercase strings.
     */
    enum class FontWeight(val value: String) {
        BOLD("bold"),
        NORMAL("normal")
    }

    enum class FontSize(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large")
    }

    enum class LineStyle(val value: String) {
        DOTTED("doted"),
        SOLID("solid")
    }

    /**
     * Looks up its views on every bind rather than caching them, so each call to bind pays for
     * four findViewById lookups.
     */
    inner class PriceViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(priceDetail: CouponPriceDetail) {
            val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
            val tvAmount = itemView.findViewById<View>(R.id.tvAmount) as TextView
            val dottedDivision = itemView.findViewById<View>(R.id.dotted_division) as LinearLayout
            val solidDivision = itemView.findViewById<View>(R.id.division) as LinearLayout

            tvTitle.text = priceDetail.label
            tvAmount.text = priceDetail.value
            // Any weight other than the BOLD value gives a normal typeface; a null weight changes
            // nothing, so the views keep whatever typeface they already had.
            priceDetail.fontWeight?.let {
                if (it == FontWeight.BOLD.value) {
                    tvTitle.setTypeface(null, Typeface.BOLD)
                    tvAmount.setTypeface(null, Typeface.BOLD)
                }
                else {
                    tvTitle.setTypeface(null, Typeface.NORMAL)
                    tvAmount.setTypeface(null, Typeface.NORMAL)
                }
            }

            // Sizes are set in scaled pixels: small is 12, medium 14, large 16. An unknown or null
            // size leaves the current size unchanged.
            priceDetail.fontSize?.let {
                when(it) {
                    FontSize.SMALL.value -> {
                        tvTitle.textSize = 12f
                        tvAmount.textSize = 12f
                    }
                    FontSize.MEDIUM.value -> {
                        tvTitle.textSize = 14f
                        tvAmount.textSize = 14f
                    }
                    FontSize.LARGE.value -> {
                        tvTitle.textSize = 16f
                        tvAmount.textSize = 16f
                    }
                }
            }

            // An unrecognised style hides both dividers, while a null style leaves their
            // visibility as it already was.
            priceDetail.line?.let {
                when(it) {
                    LineStyle.DOTTED.value -> {
                        dottedDivision.visibility = View.VISIBLE
                        solidDivision.visibility = View.GONE
                    }
                    LineStyle.SOLID.value -> {
                        dottedDivision.visibility = View.GONE
                        solidDivision.visibility = View.VISIBLE
                    }
                    else -> {
                        dottedDivision.visibility = View.GONE
                        solidDivision.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        return PriceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_price_adapter, parent, false)
        )
    }

    /**
     * A null argument returns before assigning, so the old list stays and no refresh is sent. Any
     * non-null list, even an empty one, replaces it and rebinds every row.
     */
    fun setItems(items: ArrayList<CouponPriceDetail>?) {
        this.items = items?:return
        notifyDataSetChanged()
    }
}
