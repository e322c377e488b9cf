/*
 * Binds a list of course listing items into text rows for a RecyclerView. Each row shows a
 * heading, a second line and an image, and tapping a row logs a click event and opens that item's
 * deeplink. A null items list gives an empty list. The click listener is attached once per view
 * holder in its init block and looks up the item by its current adapter position at tap time, so
 * rebinding a holder to another position needs no new listener.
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

import co.classplus.app.data.model.dynamiccards.CourseListingItemModel
import co.stan.xxnzg.R

import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

class TextListAdapter(
    private val context: Context,
    private val items: ArrayList<CourseListingItemModel>?,
    private val source: String?,
    private val cardIndex: Int
) : RecyclerView.Adapter<TextListAdapter.TextListViewHolder>() {

    var searchQuery: String? = null

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * For example, text1 "Due " with an epoch value gives "Due ", then the date as DateTimeUtils
     * formats it, then text2. A null text1 adds nothing before the date, and a null or -1 epoch
     * shows subHeading instead.
     */
    override fun onBindViewHolder(holder: TextListViewHolder, position: Int) {
        val item = items?.get(position)
        holder.headingView.text = item?.heading
        // An epoch of -1 means there is no date, so the sub heading is shown instead
        holder.assigneeView.text = if (item?.epoch != null && item.epoch != -1L) {
            (item.text1 ?: "") + DateTimeUtils.formatMillisWithSeparator(item.epoch) + item.text2
        } else item?.subHeading
        // No placeholder is passed for this icon.
        ViewUtils.loadImage(holder.quotesIcon, item?.imageUrl, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextListViewHolder {
        return TextListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_text_list, parent, false)
        )
    }

    /**
     * Declared inner so that the click listener can reach the adapter's items, context, source and
     * cardIndex.
     */
    inner class TextListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tv_test_name)
        val assigneeView: TextView = itemView.findViewById(R.id.tv_assignee_name)
        val quotesIcon: ImageView = itemView.findViewById(R.id.imgDoubleQuotes)

        init {
            itemView.setOnClickListener {
                val item = items?.get(absoluteAdapterPosition)
                try {
                    val params = HashMap<String, Any>()
                    item?.heading?.let { params["heading"] = it }
                    item?.subHeading?.let { params["sub_heading"] = it }
                    item?.subHeadingIcon?.let { params["sub_heading_ICON"] = it }
                    item?.imageUrl?.let { params["image_url"] = it }
                    item?.emblem?.text?.let { params["text"] = it }

                    // cardIndex goes into the same argument slot that the pager adapter fills with
                    // screenType. The reported deeplink is the emblem's, not the item's own
                    // deeplink that is used for navigation below.
                    AnalyticsTracker.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        cardIndex,
                        "text_list_card",
                        null,
                        item?.emblem?.deeplink,
                        null,
                        null,
                        source,
                        params
                    )
                } catch (e: Exception) {
                    // A failure while building or sending the event is only logged, and navigation
                    // still runs.
                    ErrorLogger.logException(e)
                }

                item?.deeplink?.let {
                    DeeplinkNavigator.openDeeplink(
                        context,
                        deeplinkModel = it,
                        requestCode = null
                    )
                }
            }
        }
    }
}
