/*
 * Shows a list of text items, each coloured from its own model, and handles taps on them. Each
 * click records analytics tagged with cacheKey, sourceName, the item heading and cardIndex. It
 * then opens the item's deeplink if one exists.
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
import app.common.utils.ImageUtils
import co.classplus.app.data.model.dynamiccards.StaggeredText.StaggeredTextItemModel
import co.stan.xxnzg.R
import java.util.HashMap

class StaggeredTextAdapter(
    private val mContext: Context,
    private val items: ArrayList<StaggeredTextItemModel>?,
    private val sourceName: String?,
    private val cacheKey: String?,
    private val cardIndex : Int,
) : RecyclerView.Adapter<StaggeredTextAdapter.StaggeredTextViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        // A null items list shows no rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: StaggeredTextViewHolder, position: Int) {
        val model = items?.get(position)
        model?.let { model ->
            holder.getTitleView().text = model.heading
            // The colour is applied on every bind, so a recycled row never keeps an earlier item's
            // colour.
            ImageUtils.setTextColor(holder.getTitleView(), model.color, "#000000")
        }
    }
    private var pageTitle: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredTextViewHolder {
        val view = inflater.inflate(R.layout.staggered_item, parent, false)
        return StaggeredTextViewHolder(view)
    }

    fun setPageTitle(title: String?) {
        pageTitle = title
    }

    inner class StaggeredTextViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Private, and read through getTitleView.
         */
        private val titleView: TextView = itemView.findViewById(R.id.heading)

        fun getTitleView(): TextView {
            return titleView
        }

        init {
            // Analytics failures are caught and logged, so the deeplink below still opens.
            itemView.setOnClickListener { view ->
                try {
                    val model = items?.get(absoluteAdapterPosition)
                    // Sent empty; the heading goes to trackCardClick as its own argument.
                    val properties = HashMap<String, Any>()
                    AnalyticsTracker.trackCardClick(mContext,absoluteAdapterPosition,cardIndex,"staggered_text_card",null,model?.deeplink,sourceName,model?.heading,cacheKey,properties)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                val model = items?.get(absoluteAdapterPosition)
                model?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(this@StaggeredTextAdapter.mContext, deeplink)
                }
            }
        }
    }
}
