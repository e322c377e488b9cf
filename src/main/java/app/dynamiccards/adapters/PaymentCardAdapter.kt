/*
 * Binds payment cards from a nullable list of ListingWithoutFilterItemModel into item_payment_card
 * rows that hold a heading and subheading, two footer heading pairs and two optional emblem
 * labels. onBindViewHolder fills the eight views that PaymentViewHolder looks up once, and sets an
 * emblem's content only when its text is non-empty. A tap sends a payment_carousel_card analytics
 * event carrying sectionIndex, sourceScreen and the card's heading fields, then opens the card's
 * deeplink if there is one.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.stan.xxnzg.R
import app.common.extensions.toVisibility

class PaymentCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val sourceScreen: String?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentViewHolder>() {

    var sourceTag: String? = null

    /**
     * A null list gives zero rows, so binding never indexes into a null list.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = items?.get(position)
        // Two drawables are fetched on every bind, one per emblem, and each is handed to
        // ViewUtils.setBackground together with that emblem's bgColor.
        val emblem1Background =
            ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)
        val emblem2Background =
            ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)

        // When the item is null, nothing in the row is written.
        item?.let {
            holder.headingView.text = it.heading
            holder.subHeadingView.text = it.subHeading
            holder.heading1View.text = it.footer?.heading1
            holder.subHeading1View.text = it.footer?.subHeading1
            holder.heading2View.text = it.footer?.heading2
            holder.subHeading2View.text = it.footer?.subHeading2

            // orEmpty folds a missing footer, emblem or text into an empty string, so null text
            // and empty text both pass false to toVisibility.
            val emblem1Text = it.footer?.emblem1?.text.orEmpty()
            holder.emblem1View.visibility = emblem1Text.isNotEmpty().toVisibility()
            // Text, colour and background are set only for non-empty text; with empty text the
            // view keeps whatever text it had before, and only its visibility is updated.
            emblem1Text.takeIf { text -> text.isNotEmpty() }?.let { text ->
                holder.emblem1View.text = text
                // The text colour call and the background call each pass the same fixed hex
                // literal alongside the emblem's own color or bgColor.
                ViewUtils.setTextColor(
                    holder.emblem1View,
                    it.footer?.emblem1?.color,
                    "#F5A623"
                )
                ViewUtils.setBackground(
                    emblem1Background,
                    holder.emblem1View,
                    it.footer?.emblem1?.bgColor,
                    "#F5A623"
                )
            }

            // The second emblem follows the same rules using emblem2's fields and its own
            // drawable.
            val emblem2Text = it.footer?.emblem2?.text.orEmpty()
            holder.emblem2View.visibility = emblem2Text.isNotEmpty().toVisibility()
            emblem2Text.takeIf { text -> text.isNotEmpty() }?.let { text ->
                holder.emblem2View.text = text
                ViewUtils.setTextColor(
                    holder.emblem2View,
                    it.footer?.emblem2?.color,
                    "#F5A623"
                )
                ViewUtils.setBackground(
                    emblem2Background,
                    holder.emblem2View,
                    it.footer?.emblem2?.bgColor,
                    "#F5A623"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_card, parent, false)
        return PaymentViewHolder(view)
    }

    /**
     * Declared inner so the click listener can read items, mContext, sectionIndex and
     * sourceScreen.
     */
    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val subHeadingView: TextView = itemView.findViewById(R.id.subHeading)
        val heading1View: TextView = itemView.findViewById(R.id.heading1)
        val subHeading1View: TextView = itemView.findViewById(R.id.subHeading1)
        val heading2View: TextView = itemView.findViewById(R.id.heading2)
        val subHeading2View: TextView = itemView.findViewById(R.id.subHeading2)
        val emblem1View: TextView = itemView.findViewById(R.id.emblem1)
        val emblem2View: TextView = itemView.findViewById(R.id.emblem2)

        init {
            itemView.setOnClickListener {
                try {
                    // An unbound holder reports absoluteAdapterPosition as NO_POSITION (-1), so
                    // get throws; the catch below logs the exception and no event is sent.
                    val item = items?.get(absoluteAdapterPosition)
                    // Values here are strings only, and heading and sub_heading are added only
                    // when non-null, so the map holds zero, one or two entries.
                    val properties = hashMapOf<String, String>()
                    item?.heading?.let { properties["heading"] = it }
                    item?.subHeading?.let { properties["sub_heading"] = it }
                    // The collected properties are sent with the click event
                    AnalyticsTracker.AnalyticsTrackerInstance.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionIndex,
                        "payment_carousel_card",
                        null,
                        item?.deeplink,
                        null,
                        null,
                        sourceScreen,
                        properties
                    )
                } catch (exception: Exception) {
                    ErrorLogger.logException(exception)
                }
                // Navigation runs outside the try, so a tracking failure does not block it;
                // getOrNull returns null for -1 or a stale position, and then nothing opens, just
                // as when deeplink is null.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.navigate(mContext, it)
                }
            }
        }
    }
}
