/*
 * Renders stats tiles, each with an optional heading, two optional subheadings, a footer icon, a
 * circle icon and a background that is either an image or a solid colour. Binding reads the item
 * at each position and sets each view's visibility from whether its field is non-empty. A click
 * looks up the item at click time and sends a card-click analytics event. For the
 * marketing-collateral tile on the grow screen it also sends an extra growth event, then it opens
 * the item's deeplink.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem

import co.stan.xxnzg.R

import app.common.analytics.AnalyticsTracker
import app.common.extensions.isNotEmpty
import app.common.extensions.negate
import app.common.extensions.toVisibility
import co.classplus.app.ClassplusApplication
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

class StatsTilesAdapter(val mContext: Context, private val items: ArrayList<StatsTilesItem>?, private val source: String?,
                        private val cardPosition: Int, private val screenName: String?) : RecyclerView.Adapter<StatsTilesAdapter.StatsTilesViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var analyticsScreen: String? = null

    /**
     * A null list shows no rows, which also keeps onBindViewHolder from reaching a null model
     * through items.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: StatsTilesViewHolder, position: Int) {
        val model = items?.get(position)
        with(holder) {
            // Text and colour are written only when the field is non-empty; otherwise only the
            // visibility call touches the view, so a recycled holder keeps the previous row's
            // text. White is passed as the fallback colour.
            tvTitleCourse.visibility = toVisibility(negate(isNotEmpty(model?.heading)))
            if (isNotEmpty(model?.heading)) {
                tvTitleCourse.text = model?.heading
                ViewUtils.setTextColorOrDefault(tvTitleCourse, model?.headingColor, ViewUtils.getColor(mContext, R.color.white))
            }

            tvSubHeading.visibility = toVisibility(negate(isNotEmpty(model?.subHeading)))
            if (isNotEmpty(model?.subHeading)) {
                tvSubHeading.text = model?.subHeading
                ViewUtils.setTextColorOrDefault(tvSubHeading, model?.subHeadingColor, ViewUtils.getColor(mContext, R.color.white))
            }

            tvSubHeading1.visibility = toVisibility(negate(isNotEmpty(model?.subHeading1)))
            if (isNotEmpty(model?.subHeading1)) {
                tvSubHeading1.text = model?.subHeading1
                ViewUtils.setTextColorOrDefault(tvSubHeading1, model?.subHeading1Color, ViewUtils.getColor(mContext, R.color.white))
            }

            ivMoveForward.visibility = toVisibility(negate(isNotEmpty(model?.footerIcon)))
            if (isNotEmpty(model?.footerIcon)) ViewUtils.loadImage(ivMoveForward, model?.footerIcon, null)

            ivCircleIcon.visibility = toVisibility(negate(isNotEmpty(model?.iconUrl)))
            if (isNotEmpty(model?.iconUrl)) ViewUtils.loadImage(ivCircleIcon, model?.iconUrl, null)

            // imageUrl takes precedence over bgColor. An item with both shows only the image, one
            // with just bgColor shows a solid colour with #FF7B7B as fallback, and one with
            // neither hides the background.
            when {
                isNotEmpty(model?.imageUrl) -> {
                    ivBgImage.visibility = View.VISIBLE
                    ViewUtils.loadImage(ivBgImage, model?.imageUrl, null)
                }
                isNotEmpty(model?.bgColor) -> {
                    ivBgImage.visibility = View.VISIBLE
                    // Clearing the drawable stops an image loaded for a previous row from covering
                    // the colour in a recycled holder.
                    ivBgImage.setImageDrawable(null)
                    ViewUtils.setBackgroundColorOrDefault(ivBgImage, model?.bgColor, "#FF7B7B")
                }
                else -> ivBgImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatsTilesViewHolder(inflater.inflate(co.stan.xxnzg.R.layout.item_stats_tiles_new, parent, false))

    inner class StatsTilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardTilesLayout: CardView = itemView.findViewById(co.stan.xxnzg.R.id.card_tiles_layout)
        val llContainer: ConstraintLayout = itemView.findViewById(co.stan.xxnzg.R.id.ll_container)
        val llMainContent: LinearLayout = itemView.findViewById(co.stan.xxnzg.R.id.ll_main_content)
        val ivBgImage: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.iv_bg_image)
        val ivCircleIcon: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.iv_circle_icon)
        val tvTitleCourse: TextView = itemView.findViewById(co.stan.xxnzg.R.id.tv_title_course)
        val tvSubHeading: TextView = itemView.findViewById(co.stan.xxnzg.R.id.tv_sub_heading)
        val tvSubHeading1: TextView = itemView.findViewById(co.stan.xxnzg.R.id.tv_sub_heading_1)
        val ivMoveForward: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.iv_move_forward)
        val ivBottomIcon: ImageView = itemView.findViewById(co.stan.xxnzg.R.id.iv_bottom_icon)

        // The listener is attached once per holder rather than on every bind, so the item is
        // looked up from the holder's current position when the click happens.
        init {
            itemView.setOnClickListener { onItemClick(this@StatsTilesAdapter, this, it) }
        }

        private fun onItemClick(adapter: StatsTilesAdapter, holder: StatsTilesViewHolder, view: View) {
            // getOrNull returns null for RecyclerView.NO_POSITION or any out-of-range index, so a
            // click during a layout change, or with a null list, does nothing.
            val item = adapter.items?.getOrNull(holder.bindingAdapterPosition) ?: return
            val deeplinkModel = item?.deeplink
            // Analytics failures are caught and logged so that navigation below still runs;
            // heading and sub_heading go into the map only when non-null.
            try {
                // Sending stats tile analytics with indices
                val analyticsMap = HashMap<String, Any>()
                item?.heading?.let { analyticsMap["heading"] = it }
                item?.subHeading?.let { analyticsMap["sub_heading"] = it }

                AnalyticsTracker.trackCardClick(
                    view.context,
                    holder.absoluteAdapterPosition,
                    adapter.cardPosition,
                    "stats_tiles_card",
                    null,
                    item?.deeplink,
                    adapter.source,
                    null,
                    adapter.screenName,
                    analyticsMap
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }

            // The extra grow event fires only for the marketing-collateral screen reached from
            // SCREEN_GROW. A paramOne of "1" labels it a videos click, and any other value, null
            // included, labels it a posters click.
            if (adapter.source == "SCREEN_GROW" && deeplinkModel?.screen == "SCREEN_MARKETING_COLLATERAL") {
                val actionClick = if (deeplinkModel?.paramOne == "1") "Edit & Share Videos click" else "Edit & Share Posters click"
                val properties: HashMap<String, Any> = HashMap()
                properties["action"] = actionClick
                properties["screen_name"] = "growth"
                // tutor_id is added only when the data manager's tutorId differs from -1.
                if (ClassplusApplication.instance.getDataManager().tutorId != -1) {
                    properties["tutor_id"] = ClassplusApplication.instance.getDataManager().tutorId
                }
                AnalyticsTracker.trackEvent("grow_tiles_card", properties, view.context)
            }
            // Navigation uses the adapter's context, not the clicked view's, and is skipped when
            // the item has no deeplink.
            deeplinkModel?.let { DeeplinkNavigator.navigate(adapter.mContext, it, null) }
        }
    }
}
