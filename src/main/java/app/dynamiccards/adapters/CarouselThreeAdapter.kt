/*
 * Shows a list of cards, each with a heading, a subheading, an image and either accept and reject
 * buttons or an "accepted"/"rejected" label. The label shown depends on the single `status` field,
 * which all rows share. Tapping a row logs an analytics event and opens the card's CTA deeplink.
 * Tapping accept or reject sets `status`, updates that row's views at once, opens the deeplink
 * with an `input` flag of true or false, and reports 1 or 2 through `updateUserResponse`.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import com.google.gson.JsonObject

/**
 * `status` is one value for the whole adapter, not one per item. A choice made on any row
 * therefore decides how every row looks the next time it is bound.
 */
class CarouselThreeAdapter(
    private val mContext: Context,
    private val items: ArrayList<CardResponseModel>?,
    val updateUserResponse: (Int) -> Unit,
    private var status: Int,
    private val source:String?,
    private val screenId:Int
) :
    RecyclerView.Adapter<CarouselThreeAdapter.ThreeTextViewHolder>() {

    /**
     * Created once from the constructor context and reused for every view holder the adapter
     * creates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var selectedKey: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreeTextViewHolder {
        val itemView = inflater.inflate(R.layout.item_carousel_with_text_three, parent, false)
        return ThreeTextViewHolder(itemView)
    }

    /**
     * Fills the texts and the image from the item, then sets the accept/reject area or the label
     * from the shared `status`. When `items` is null, nothing is bound.
     */
    override fun onBindViewHolder(holder: ThreeTextViewHolder, position: Int) {
        val model = items?.get(position)
        model?.apply {
            holder.headingView.text = heading
            holder.subHeadingView.text = subHeading
            ViewUtils.setImageOrInitials(holder.imageView, imageUrl, heading)
            when {
                // Worked example: with `status` 0, every bound row shows the buttons. After accept
                // is tapped on one row, `status` becomes 1, and rows bound afterwards hide the
                // buttons and show the "accepted" label.
                status > 0 -> {
                    when (status) {
                        1 -> {
                            holder.emblemView.visibility = View.VISIBLE
                            holder.emblemView.text =
                                ClassplusApplication.appContext.getString(R.string.accepted)
                            holder.acceptRejectLayout.visibility = View.GONE
                        }
                        2 -> {
                            holder.emblemView.visibility = View.VISIBLE
                            holder.emblemView.text =
                                ClassplusApplication.appContext.getString(R.string.rejected)
                            holder.acceptRejectLayout.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // A zero or negative `status` means no choice has been made yet, so the
                    // buttons are shown and the label is hidden.
                    holder.emblemView.visibility = View.GONE
                    holder.acceptRejectLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * An inner class, so the click handlers can read and write the adapter's `items`, `status`,
     * `source` and `screenId`.
     */
    inner class ThreeTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val subHeadingView: TextView = itemView.findViewById(R.id.subHeading)
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val acceptButton: ImageView = itemView.findViewById(R.id.iv_accept)
        val rejectButton: ImageView = itemView.findViewById(R.id.iv_reject)
        val acceptRejectLayout: LinearLayout = itemView.findViewById(R.id.ll_accept_reject)
        val emblemView: TextView = itemView.findViewById(R.id.tv_emblem)

        init {
            // A row tap runs in two separate steps. Analytics runs inside the try, and navigation
            // runs after it. A failure while logging is only recorded and does not stop the
            // deeplink from opening.
            itemView.setOnClickListener { view ->
                try {
                    // `get` throws if `absoluteAdapterPosition` is `NO_POSITION` (-1) or out of
                    // range. The catch below logs that throw.
                    val item = items?.get(absoluteAdapterPosition)
                    val params = HashMap<String, Any>()
                    item?.heading?.let { params.put("heading", it) }
                    item?.subHeading?.let { params.put("sub_heading", it) }
                    item?.imageUrl?.let { params.put("image_url", it) }
                    AnalyticsTracker.trackEvent(
                        mContext,
                        absoluteAdapterPosition,
                        screenId,
                        "carousel_cards_with_text_3_card",
                        item?.cta,
                        item?.cta?.deeplink,
                        null,
                        item?.title,
                        source,
                        params
                    )
                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                }
                // `getOrNull` returns null for a position that is out of range, so no navigation
                // happens in that case instead of a crash.
                val item = items?.getOrNull(absoluteAdapterPosition)
                if (item != null) {
                    val deeplink = item.cta?.deeplink
                    if (deeplink != null) {
                        DeeplinkNavigator.navigate(mContext, deeplink, null)
                    }
                }
            }

            // The view switches to the accepted look at once, without a rebind. `status` is
            // updated too, so a later bind shows the same choice.
            acceptButton.setOnClickListener { view ->
                status = 1
                acceptRejectLayout.visibility = View.GONE
                emblemView.visibility = View.VISIBLE
                emblemView.text = ClassplusApplication.appContext.getString(R.string.accepted)
                // This assigns `variables` on the item's own deeplink object, so the flag stays on
                // that model. Navigation happens only when the item has a CTA deeplink.
                items?.getOrNull(absoluteAdapterPosition)?.apply {
                    this.cta?.deeplink?.let {
                        it.variables = JsonObject().apply { addProperty("input", true) }
                        DeeplinkNavigator.navigate(mContext, it, null)
                    }
                }
                // Called after the view change and the navigation. It is called even when the item
                // or its deeplink is missing.
                updateUserResponse(1)
            }

            rejectButton.setOnClickListener { view ->
                status = 2
                // Mirrors the accept handler, with `status` 2, the "rejected" label, `input` set
                // to false and the callback value 2.
                acceptRejectLayout.visibility = View.GONE
                emblemView.visibility = View.VISIBLE
                emblemView.text = ClassplusApplication.appContext.getString(R.string.rejected)

                items?.getOrNull(absoluteAdapterPosition)?.apply {
                    this.cta?.deeplink?.let {
                        it.variables = JsonObject().apply { addProperty("input", false) }
                        DeeplinkNavigator.navigate(mContext, it, null)
                    }
                }
                updateUserResponse(2)
            }
        }
    }

}
