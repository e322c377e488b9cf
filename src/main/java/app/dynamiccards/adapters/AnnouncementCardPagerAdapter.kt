/*
 * Builds the pages of a ViewPager carousel of announcement cards. instantiateItem inflates one
 * binding per position, fills its image, first emblem, description, second and third emblems from
 * the card, adds the root view to the container and returns that view as the page's key.
 * isViewFromObject and destroyItem rely on that returned view. A page click first logs analytics
 * and then opens the card's call-to-action deeplink.
 */
package app.dynamiccards.adapters

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import app.ui.binding.ItemAnnouncementBinding
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

// The page's binding names its views by id; the pager calls them by what they show.
private val ItemAnnouncementBinding.emblem1 get() = tvBatchTitle
private val ItemAnnouncementBinding.descriptionIcon get() = ivQuotes
private val ItemAnnouncementBinding.description get() = tvDescTitle
private val ItemAnnouncementBinding.emblem2Icon get() = ivClock
private val ItemAnnouncementBinding.emblem2Text get() = tvTimeText
private val ItemAnnouncementBinding.emblem3Text get() = tvTutorName

class AnnouncementCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val screenName: String?,
    private val sourceType: Int
) : PagerAdapter() {

    private var pageTag: String? = null

    fun setPageTag(pName: String?) {
        pageTag = pName
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // A null card list yields zero pages, so instantiateItem is never asked for a position and
        // its cards?.get never runs on a missing list.
        return cards?.size ?: 0
    }

    /**
     * Reads context, sourceType and screenName from the adapter passed in rather than from this.
     * The analytics map gets only the heading, image_url and description values that are non-null,
     * so a card with only a heading logs a one-entry map.
     */
    fun onItemClick(model: CardResponseModel?, adapter: AnnouncementCardPagerAdapter, position: Int, view: View) {
        try {
            val map = HashMap<String, Any>()
            model?.let {
                it.heading?.let { heading -> map["heading"] = heading }
                it.imageUrl?.let { imageUrl -> map["image_url"] = imageUrl }
                it.description?.let { description -> map["description"] = description }
            }
            AnalyticsTracker.logCardClick(
                adapter.context,
                position,
                adapter.sourceType,
                "carousel_cards_with_text_4_announcement_card",
                null,
                null,
                null,
                model?.title,
                adapter.screenName,
                map
            )
        } catch (exc: Exception) {
            // Any exception from building or sending the analytics event is logged and swallowed.
            // Navigation below still runs after a failed log.
            ErrorLogger.logException(exc)
        }

        // Navigation happens only when the model, its cta and the cta's deeplink are all non-null.
        // Otherwise the click only logs.
        model?.cta?.deeplink?.let { deeplink ->
            DeeplinkNavigator.openDeeplink(adapter.context, deeplink, null)
        }
    }

    /**
     * Inflates without attaching, then adds the root itself at the end. The root is both the
     * page's view and the key object that destroyItem casts back to View. The model is null only
     * when the card list is null, and every later field read is null-safe for that case.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        val binding = ItemAnnouncementBinding.inflate(inflater, collection, false)
        val model = cards?.get(position)

        // The image's visibility depends only on the URL being non-null. The text fields below
        // instead test a normalized value for content.
        binding.image.visibility = ViewUtils.toVisibility(model?.imageUrl != null)
        ViewUtils.loadImage(binding.image, model?.imageUrl)

        // The first emblem's text falls back to black when the card gives no usable color. The
        // second and third emblems fall back to color_B3333333 instead.
        val emblem1 = model?.emblem1
        binding.emblem1.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(emblem1?.text)))
        binding.emblem1.text = emblem1?.text
        ViewUtils.setTextColorOrDefault(
            binding.emblem1,
            emblem1?.color,
            ViewUtils.getColorRes(context, R.color.black)
        )

        binding.descriptionIcon.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(model?.descriptionIcon)))
        ViewUtils.loadImageWithPlaceholder(binding.descriptionIcon, model?.descriptionIcon, R.drawable.ic_quotes_icon)

        binding.description.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(model?.description)))
        binding.description.text = model?.description
        ViewUtils.setTextColorOrDefault(
            binding.description,
            model?.descriptionColor,
            ViewUtils.getColorRes(context, R.color.black)
        )

        val emblem2 = model?.emblem2
        binding.emblem2Icon.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(emblem2?.icon)))
        ViewUtils.loadImageWithPlaceholder(binding.emblem2Icon, emblem2?.icon, R.drawable.ic_clock)

        // Visibility follows emblem2.text alone, even though the shown text may come from the
        // epoch below.
        binding.emblem2Text.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(emblem2?.text)))
        // A formatted epoch takes precedence over the emblem's plain text
        val epoch1 = emblem2?.epoch1
        // -1 is treated like a missing epoch. With epoch1 = -1L the plain emblem text is shown.
        // Any other non-null value is formatted with DATE_FORMAT.
        binding.emblem2Text.text = if (epoch1 != null && epoch1 != -1L) {
            DateTimeUtils.formatMillisWithPattern(epoch1, DateTimeUtils.DATE_FORMAT).toString()
        } else {
            emblem2?.text
        }
        ViewUtils.setTextColorOrDefault(
            binding.emblem2Text,
            emblem2?.color,
            ViewUtils.getColorRes(context, R.color.color_B3333333)
        )

        val emblem3 = model?.emblem3
        binding.emblem3Text.visibility =
            ViewUtils.toVisibility(ViewUtils.hasValue(ViewUtils.normalized(emblem3?.text)))
        binding.emblem3Text.text = emblem3?.text
        ViewUtils.setTextColorOrDefault(
            binding.emblem3Text,
            emblem3?.color,
            ViewUtils.getColorRes(context, R.color.color_B3333333)
        )

        // The listener captures this page's model and position at creation, so a click reports the
        // position the page was built for.
        binding.root.setOnClickListener { onItemClick(model, this, position, it) }

        collection.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page belongs to a key only when the key is the very root view returned from
        // instantiateItem.
        return view == `object`
    }
}
