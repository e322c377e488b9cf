/*
 * Binds enquiry cards from a nullable list of ListingWithoutFilterItemModel into item_enquiry_card
 * rows, and turns a tap on a row into an analytics event followed by deeplink navigation.
 * onCreateViewHolder inflates the row, and EnquiryViewHolder looks up its eight views once.
 * onBindViewHolder fills those views for a position. The click listener set in the holder's init
 * reads the same list again at click time. sectionIndex is passed unchanged into every click
 * event.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.stan.xxnzg.R

class EnquiryCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<EnquiryCardAdapter.EnquiryViewHolder>() {

    var filterTag: String? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks to bind a position and the
        // items?.get below is not reached with a null list.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: EnquiryViewHolder,
        position: Int
    ) {
        val item = items?.get(position)
        // Missing fields are written as null, which clears any text left over from the item this
        // recycled holder showed before.
        holder.headingView.text = item?.heading
        holder.subHeadingView.text = item?.subHeading
        holder.footerHeadingView.text = item?.footer?.heading1
        holder.footerSubHeadingView.text = item?.footer?.heading2
        holder.statusTextView.text = item?.status?.text
        // Each of these three calls passes the item's colour string together with a fixed hex
        // literal, and the literal differs per view.
        ViewUtils.setTextColor(
            holder.statusTextView,
            item?.status?.color,
            "#F5A623"
        )
        ViewUtils.setTextColor(
            holder.footerHeadingView,
            item?.footer?.headingColor1,
            "#B8E986"
        )
        ViewUtils.setTextColor(
            holder.footerSubHeadingView,
            item?.footer?.headingColor2,
            "#009AE0"
        )
        // takeIf turns a null or empty URL into null, so the elvis branch hides the icon, while a
        // non-empty URL shows it and loads the image; both branches set visibility because a
        // recycled holder may still carry the previous item's state.
        item?.footer?.headingIcon1.takeIf { imgUrl -> !imgUrl.isNullOrEmpty() }?.let {
            holder.footerHeadingIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(
                holder.footerHeadingIconView,
                item?.footer?.headingIcon1,
                null
            )
        } ?: run { holder.footerHeadingIconView.visibility = View.GONE }

        // The same show-or-hide rule, here driven by status.url for the status icon.
        item?.status?.url.takeIf { imgUrl -> !imgUrl.isNullOrEmpty() }?.let {
            holder.statusIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(
                holder.statusIconView,
                item?.status?.url,
                null
            )
        } ?: run { holder.statusIconView.visibility = View.GONE }

        // The view held as subHeadingIconView is driven by footer.headingIcon2, the same footer
        // slot whose heading2 text goes into footerSubHeadingView.
        item?.footer?.headingIcon2.takeIf { imgUrl -> !imgUrl.isNullOrEmpty() }?.let {
            holder.subHeadingIconView.visibility = View.VISIBLE
            ViewUtils.loadImage(
                holder.subHeadingIconView,
                item?.footer?.headingIcon2,
                null
            )
        } ?: run { holder.subHeadingIconView.visibility = View.GONE }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enquiry_card, parent, false)
        return EnquiryViewHolder(view)
    }

    /**
     * Declared inner so the click listener can read the adapter's items, mContext and
     * sectionIndex.
     */
    inner class EnquiryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tv_heading)
        val subHeadingView: TextView = itemView.findViewById(R.id.tv_subheading)
        val footerSubHeadingView: TextView = itemView.findViewById(R.id.tv_footer_subheading)
        val footerHeadingView: TextView = itemView.findViewById(R.id.tv_footer_heading)
        val statusTextView: TextView = itemView.findViewById(R.id.tv_status_text)
        val statusIconView: ImageView = itemView.findViewById(R.id.img_status_icon)
        val footerHeadingIconView: ImageView = itemView.findViewById(R.id.img_footer_heading_icon)
        val subHeadingIconView: ImageView = itemView.findViewById(R.id.img_tv_subheading_icon)

        init {
            // The listener is set once per holder and reads absoluteAdapterPosition when clicked,
            // so it follows whichever row the holder is bound to at that moment.
            itemView.setOnClickListener {
                try {
                    // When the holder is unbound, absoluteAdapterPosition is
                    // RecyclerView.NO_POSITION (-1), so get throws; the catch logs the exception
                    // and no event is sent.
                    val item = items?.get(absoluteAdapterPosition)
                    val properties = hashMapOf<String, Any>()
                    // Only the heading goes into the map, and only when it is non-null; a null
                    // heading sends an empty map.
                    item?.heading?.let { properties["heading"] = it }
                    AnalyticsTracker.AnalyticsTrackerInstance.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionIndex,
                        "listing_without_filter_sort_card",
                        null,
                        item?.deeplink,
                        null,
                        null,
                        null,
                        properties
                    )
                } catch (t: Exception) {
                    ErrorLogger.logException(t)
                }
                // Navigation sits outside the try, so a failure while tracking does not stop it;
                // getOrNull returns null for -1 or any out-of-range position, and in that case
                // nothing opens, nor does anything open when deeplink is null.
                items?.getOrNull(absoluteAdapterPosition)?.deeplink?.let {
                    DeeplinkNavigator.navigate(mContext, it)
                }
            }
        }
    }
}
