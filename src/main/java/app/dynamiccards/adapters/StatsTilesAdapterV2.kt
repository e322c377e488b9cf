/*
 * Shows stats tiles in a RecyclerView using one of three layouts, chosen by a single adapter-wide
 * layoutVariant. A value of 4 and above uses the v4 layout, 3 uses the v3 layout, and anything
 * else, including the initial -1, uses the v2 layout. updateData swaps items, source name and
 * variant together. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on that
 * same field, so the holder class created for a type is the one its bind method casts to. The v2
 * holder binds heading, footer icon, background and tile icon, while the holder used by both v3
 * and v4 binds only heading and background; a tap on any tile opens its deeplink and then reports
 * a click event.
 */
package app.dynamiccards.adapters

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import co.classplus.app.data.model.dynamiccards.statsTilesCards.StatsTilesItem
import co.stan.xxnzg.R
import app.common.extensions.ExtensionFunctions
import java.util.ArrayList
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

/**
 * screenName and sectionId are fixed for the adapter's lifetime and go into every click event,
 * while items, sourceName and layoutVariant change only through updateData.
 */
class StatsTilesAdapterV2(
    private val context: Context,
    private val screenName: String?,
    private val sectionId: Int
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read both at bind time and at click time. When it is null, the count is zero and click
     * lookups find no item.
     */
    private var items: ArrayList<StatsTilesItem>? = null
    private val inflater: LayoutInflater
    /**
     * Sent as the source argument of each click event. It is an empty string until updateData
     * replaces it.
     */
    private var sourceName: String? = ""
    private var sourceTag: String? = null
    /**
     * Stays -1 until updateData runs, and -1 falls into the v2 branch of every when below.
     */
    private var layoutVariant: Int = -1


    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * This does not notify the adapter, so callers must refresh it. getItemViewType reports the
     * current variant, so holders kept from an earlier variant are not rebound after a variant
     * change, as the bind casts require the holder type to match the current variant.
     */
    fun updateData(items: ArrayList<StatsTilesItem>?, sourceName: String?, layoutVariant: Int) {
        this.items = items
        this.sourceName = sourceName
        this.layoutVariant = layoutVariant
    }

    fun updateSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    /**
     * Every position gets the same type, so a list never mixes layouts, and the type changes only
     * when layoutVariant does. For example, layoutVariant 7 gives type 4, 3 gives 3, and 0 or -1
     * give 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            layoutVariant >= 4 -> 4
            layoutVariant == 3 -> 3
            else -> 2
        }
    }


    /**
     * Branches on layoutVariant rather than on viewType; both agree because getItemViewType
     * derives the type from the same field. Types 4 and 3 share StatsTilesAdapterViewHolderV3 but
     * inflate different layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        when {
            layoutVariant >= 4 -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v4, parent, false)
                viewHolder = StatsTilesAdapterViewHolderV3(view)
            }

            layoutVariant == 3 -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v3, parent, false)
                viewHolder = StatsTilesAdapterViewHolderV3(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_stats_tiles_new_v2, parent, false)
                viewHolder = StatsTilesAdapterViewHolder(view)
            }
        }

        return viewHolder
    }

    /**
     * Dispatches with the same conditions as onCreateViewHolder, so each bind method receives the
     * holder class it casts to. A holder of the other class reaching a bind method would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            layoutVariant >= 4 -> {
                bindV4Holder(holder, position)
            }

            layoutVariant == 3 -> {
                bindV3Holder(holder, position)
            }

            else -> {
                bindV2Holder(holder, position)
            }
        }
    }

    /**
     * Because holders are recycled, every view's visibility is set on each bind, while text and
     * images are replaced only when the item has a value for them.
     */
    fun bindV2Holder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesAdapterViewHolder
        val item = items?.get(position)

        viewHolder.titleView.setVisibility(
            ExtensionFunctions.toVisibility(
                ExtensionFunctions.negate(
                    ExtensionFunctions.hasText(
                        item?.heading
                    )
                )
            )
        )
        // Text and colour are set only when the heading has text. Otherwise the view keeps
        // whatever a previous item left, and only its visibility comes from the call above.
        if (ExtensionFunctions.hasText(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorOrDefault(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColorHex(context, co.stan.xxnzg.R.color.white)
            )
        }
        viewHolder.moveForwardIcon.setVisibility(
            ExtensionFunctions.toVisibility(
                ExtensionFunctions.negate(
                    ExtensionFunctions.hasText(
                        item?.footerIcon
                    )
                )
            )
        )
        if (ExtensionFunctions.hasText(item?.footerIcon)) {
            ViewUtils.loadImage(viewHolder.moveForwardIcon, item?.footerIcon, null)
        }


        //for ivBgImage
        if (ExtensionFunctions.hasText(item?.imageUrl)
        ) {
            // imageUrl takes priority over bgColor, and bgColor is used only when there is no
            // image URL. With neither, the background view is hidden.
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            ViewUtils.loadImage(viewHolder.bgImage, item?.imageUrl, null)
        } else if (ExtensionFunctions.hasText(item?.bgColor)) {
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            // Clears any picture a recycled holder still shows, so the colour fill is not covered
            // by the previous tile's image.
            viewHolder.bgImage.setImageDrawable(null)
            ViewUtils.setBackgroundColorOrDefault(viewHolder.bgImage, item?.bgColor, "#FF7B7B")
        } else {
            viewHolder.bgImage.setVisibility(View.GONE)
        }


        //for ivTileIcon
        if (item?.iconUrl != null && item.iconUrl!!.isNotEmpty()) {
            // The tile icon appears only for a non-null, non-empty iconUrl and is hidden
            // otherwise, so a recycled holder does not keep an old icon visible.
            ExtensionFunctions.makeVisible(viewHolder.tileIcon)
            ViewUtils.loadImage(viewHolder.tileIcon, item.iconUrl, null)
        } else {
            viewHolder.tileIcon.setVisibility(View.GONE)
        }


    }

    /**
     * Binds only heading and background, with the same rules as bindV2Holder. The holder class
     * exposes no footer or tile icon views.
     */
    fun bindV3Holder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesAdapterViewHolderV3
        val item = items?.get(position)

        viewHolder.titleView.setVisibility(
            ExtensionFunctions.toVisibility(
                ExtensionFunctions.negate(
                    ExtensionFunctions.hasText(
                        item?.heading
                    )
                )
            )
        )
        if (ExtensionFunctions.hasText(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorOrDefault(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColorHex(context, co.stan.xxnzg.R.color.white)
            )
        }

        //for ivBgImage
        if (ExtensionFunctions.hasText(item?.imageUrl)
        ) {
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            ViewUtils.loadImage(viewHolder.bgImage, item?.imageUrl, null)
        } else if (ExtensionFunctions.hasText(item?.bgColor)) {
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            viewHolder.bgImage.setImageDrawable(null)
            ViewUtils.setBackgroundColorOrDefault(viewHolder.bgImage, item?.bgColor, "#FF7B7B")
        } else {
            viewHolder.bgImage.setVisibility(View.GONE)
        }
    }

    /**
     * Follows the same steps as bindV3Holder on the same holder class; only the inflated layout
     * differs between variants 3 and 4.
     */
    fun bindV4Holder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesAdapterViewHolderV3
        val item = items?.get(position)

        viewHolder.titleView.setVisibility(
            ExtensionFunctions.toVisibility(
                ExtensionFunctions.negate(
                    ExtensionFunctions.hasText(
                        item?.heading
                    )
                )
            )
        )
        if (ExtensionFunctions.hasText(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorOrDefault(
                viewHolder.titleView,
                item?.headingColor,
                ViewUtils.getColorHex(context, co.stan.xxnzg.R.color.white)
            )
        }

        //for ivBgImage
        if (ExtensionFunctions.hasText(item?.imageUrl)
        ) {
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            ViewUtils.loadImage(viewHolder.bgImage, item?.imageUrl, null)
        } else if (ExtensionFunctions.hasText(item?.bgColor)) {
            viewHolder.bgImage.setVisibility(View.VISIBLE)
            viewHolder.bgImage.setImageDrawable(null)
            ViewUtils.setBackgroundColorOrDefault(viewHolder.bgImage, item?.bgColor, "#FF7B7B")
        } else {
            viewHolder.bgImage.setVisibility(View.GONE)
        }
    }


    /**
     * Inner class, so a click reads the adapter's current items, context, sectionId, screenName
     * and sourceName rather than values captured at bind time.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    inner class StatsTilesAdapterViewHolder internal constructor(itemView: View) :
        ViewHolder(itemView) {
        val titleView: TextView
        val moveForwardIcon: ImageView
        private val cardLayout: CardView
        private val containerLayout: ConstraintLayout
        val bgImage: ImageView
        val tileIcon: ImageView

        /**
         * The click listener is attached once per holder here, not on each bind. The item is
         * resolved from the holder's position at the moment of the click.
         */
        init {
            titleView = itemView.findViewById(R.id.tv_title_course)
            moveForwardIcon = itemView.findViewById(R.id.iv_move_forward)
            cardLayout = itemView.findViewById(R.id.card_tiles_layout)
            containerLayout = itemView.findViewById(R.id.ll_container)
            bgImage = itemView.findViewById(R.id.iv_bg_image)
            tileIcon = itemView.findViewById(R.id.ivTileIcon)
            //Listener
            itemView.setOnClickListener { onTileClick(itemView, it) }
        }

        /**
         * Opens the deeplink first, outside the try, then reports the click. getOrNull returns
         * null for NO_POSITION or for a position past the list end. Such a tap opens nothing but
         * still sends an event with no heading or deeplink. The event reports
         * absoluteAdapterPosition, which can differ from the bindingAdapterPosition used for the
         * lookup when this adapter is nested in a ConcatAdapter.
         */
        fun onTileClick(layout: View, view: View?) {
            //deeplink on tile click
            val list = items
            if (list != null) {
                val item = list.getOrNull(bindingAdapterPosition)

                if (item != null) {
                    item.deeplink?.let {
                        DeeplinkNavigator.openDeeplink(
                            context,
                            it,
                            null
                        )
                    }
                }
            }
            // The tile is looked up again by the same binding position to build the event payload.
            val tile = items?.getOrNull(bindingAdapterPosition)

            try {
                val dataHashMap = HashMap<String, Any>()

                // heading and sub_heading are each added only when non-null, so the map has zero,
                // one or two keys.
                if (tile != null) {
                    if (tile.heading != null) {
                        dataHashMap.put("heading", tile.heading ?: "")
                    }
                }

                if (tile != null) {
                    if (tile.subHeading != null) {
                        dataHashMap.put("sub_heading", tile.subHeading ?: "")
                    }
                }


                //interaction event call for card
                AnalyticsTracker.trackCardClick(
                    layout.context, absoluteAdapterPosition,
                    sectionId, "stats_tiles_card_v2", null,
                    tile?.deeplink, screenName, null, sourceName, dataHashMap
                )
            } catch (e: Exception) {
                // Any exception while building or sending the event is only logged, and by then
                // the deeplink has already been opened.
                ErrorLogger.logException(e)
            }
        }
    }

    /**
     * Serves both the v3 and v4 layouts, so both must provide tv_title_course and iv_bg_image. Its
     * click event uses the same stats_tiles_card_v2 name as the v2 holder.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    inner class StatsTilesAdapterViewHolderV3 internal constructor(itemView: View) :
        ViewHolder(itemView) {
        val titleView: TextView
        val bgImage: ImageView

        init {
            titleView = itemView.findViewById(R.id.tv_title_course)
            bgImage = itemView.findViewById(R.id.iv_bg_image)
            //Listener
            itemView.setOnClickListener { onTileClick(itemView, it) }
        }

        /**
         * Follows the same flow as the v2 holder's onTileClick, including the null result for a
         * stale position and the logged-only analytics failure.
         */
        fun onTileClick(layout: View, view: View?) {
            //deeplink on tile click
            val list = items
            if (list != null) {
                val item = list.getOrNull(bindingAdapterPosition)

                if (item != null) {
                    item.deeplink?.let {
                        DeeplinkNavigator.openDeeplink(
                            context,
                            it,
                            null
                        )
                    }
                }
            }
            val tile = items?.getOrNull(bindingAdapterPosition)

            try {
                val dataHashMap = HashMap<String, Any>()

                if (tile != null) {
                    if (tile.heading != null) {
                        dataHashMap.put("heading", tile.heading ?: "")
                    }
                }

                if (tile != null) {
                    if (tile.subHeading != null) {
                        dataHashMap.put("sub_heading", tile.subHeading ?: "")
                    }
                }

                //interaction event call for card
                AnalyticsTracker.trackCardClick(
                    layout.context, absoluteAdapterPosition,
                    sectionId, "stats_tiles_card_v2", null,
                    tile?.deeplink, screenName, null, sourceName,dataHashMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }

    companion object
}
