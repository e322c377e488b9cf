/*
 * Builds one ViewPager page per card: heading, subheading, a first footer holding either a date
 * range or plain text, an optional second footer, and up to two coloured emblem badges. A tap on a
 * page sends analytics and opens the card's deeplink. instantiateItem inflates the page, adds it
 * to the container and returns the same view as the page key. isViewFromObject matches that key by
 * identity and destroyItem removes it, so the three must keep treating the page view as the key.
 */
package app.dynamiccards.adapters

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import java.util.HashMap

class CardsPagerAdapter(mContext: Context, cards: ArrayList<CardResponseModel>?, sourceScreen: String?, courseId: Int) :
    PagerAdapter() {

    /**
     * A null list makes getCount return 0, so no pages are instantiated.
     */
    private val cards: ArrayList<CardResponseModel>? = cards
    private var label: String? = null
    private val mContext: Context = mContext
    private val sourceScreen: String? = sourceScreen
    private val courseId: Int = courseId
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so casting it back detaches exactly
        // that page.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)

        val layout: ViewGroup =
            inflater.inflate(R.layout.item_assignment_status, collection, false) as ViewGroup


        val carouselItem = cards?.get(position)
        // Both names point to the same list element. The click handler reads heading, subheading
        // and title from the first and the deeplink from the second.
        val carouselItemOriginal = cards?.get(position)

        val tvHeading = layout.findViewById<TextView>(R.id.tv_heading)!!
        val tvSubHeading = layout.findViewById<TextView>(R.id.tv_subheading)!!
        val tvEmblem1 = layout.findViewById<TextView>(R.id.tvEmblem1)!!
        val emblemDrawable1 = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17,
            mContext
        )
        val emblemDrawable2 = ErrorLogger.getDrawable(
            R.drawable.shape_rectangle_filled_white_outline_gray_r17,
            mContext
        )
        val emblem1 = layout.findViewById<ImageView>(R.id.image)!!
        val tvEmblem2 = layout.findViewById<TextView>(R.id.tvEmblem2)!!
        val tvDateTime1 = layout.findViewById<TextView>(R.id.tv_dateTime)!!
        val tvDateTime2 = layout.findViewById<TextView>(R.id.tv_heading2)!!
        val emblem2 = layout.findViewById<ImageView>(R.id.image2)!!

        tvHeading.text = carouselItem?.heading
        tvSubHeading.text = carouselItem?.subHeading

        // Dates take priority: if either epoch is present, the footer shows the text plus the
        // formatted range; only when both are missing does it fall back to footer1.heading. Inside
        // this branch carouselItem is smart-cast to non-null by the condition.
        if (carouselItem?.footer1?.epoch1 != null ||
            carouselItem?.footer1?.epoch2 != null) {
            bindDates(tvDateTime1,
                carouselItem.footer1?.txt,
                carouselItem.footer1?.epoch1,
                carouselItem.footer1?.epoch2)
        } else {
            tvDateTime1.text = carouselItem?.footer1?.heading
        }


        // The first footer icon is always loaded, even when the date or heading text is empty; the
        // id image is the same view held as emblem1.
        ViewUtils.loadImage(
            layout.findViewById(R.id.image), carouselItem?.footer1?.icon, null
        )

        // The second footer's icon view is shown only when its heading is non-empty. In that case
        // the heading goes into tvDateTime2.
        if (carouselItem?.footer2?.heading.isNullOrEmpty().not()) {
            emblem2.visibility = View.VISIBLE
            ViewUtils.loadImage(
                layout.findViewById(R.id.image2), carouselItem?.footer2?.icon, null
            )
            tvDateTime2.text = carouselItem?.footer2?.heading

        } else {
            emblem2.visibility = View.GONE
        }

        // An emblem appears only when it has text. Its background is changed only when bgColor is
        // non-empty; otherwise the layout's own background remains.
        if (carouselItem?.emblem1?.text.isNullOrEmpty().not()) {
            tvEmblem1.visibility = View.VISIBLE
            ViewUtils.setTextColorFromHex(tvEmblem1, carouselItem?.emblem1?.color, "ffffff")
            tvEmblem1.text = carouselItem?.emblem1?.text
            if(carouselItem?.emblem1?.bgColor.isNullOrEmpty().not())
                ViewUtils.setBackgroundFromHex(
                    emblemDrawable1, tvEmblem1,
                    carouselItem?.emblem1?.bgColor, "#F5A623"
                )

        } else {
            tvEmblem1.visibility = View.GONE
        }

        if (carouselItem?.emblem2?.text.isNullOrEmpty().not()) {
            tvEmblem2.visibility = View.VISIBLE
            tvEmblem2.text = carouselItem?.emblem2?.text
            ViewUtils.setTextColorFromHex(tvEmblem2, carouselItem?.emblem2?.color, "ffffff")

            if(carouselItem?.emblem2?.bgColor.isNullOrEmpty().not())
                ViewUtils.setBackgroundFromHex(
                    emblemDrawable2, tvEmblem2,
                    carouselItem?.emblem2?.bgColor, "#F5A623"
                )

        } else {
            tvEmblem2.visibility = View.GONE
        }

        // The listener captures this page's card and position at instantiation, which is valid
        // because each page gets a fresh view.
        layout.setOnClickListener {
            onCardClicked(carouselItem,this, position,carouselItemOriginal,it)
        }
        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning it.
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Builds the footer text as txt, then the start time, then " - " and the end time, each
     * formatted as date and time through the comma_separated_full_date_time string. With txt "Due
     * ", only epoch2 set, the result is "Due " plus " - " plus the formatted end. With only epoch1
     * set, no dash appears.
     */
    fun bindDates(tvFooter: TextView, txt: String?, epoch1: Long?, epoch2: Long?) {

        var startDate: String = ""
        var endDate: String = ""

        if (txt != null) {
            startDate += txt
        }

        if (epoch1 != null) {
            val firstTime = epoch1
            val firstDateString = DateTimeUtils.formatMillisWithPattern(firstTime, DateTimeUtils.DATE_FORMAT)
            val firstTimeString = DateTimeUtils.formatMillisWithPattern(firstTime, DateTimeUtils.TIME_FORMAT)
            startDate += String.format(
                tvFooter.context.getString(R.string.comma_separated_full_date_time),
                firstDateString, firstTimeString
            )
        }

        if (epoch2 != null) {
            val firstTime = epoch2
            val firstDateString = DateTimeUtils.formatMillisWithPattern(firstTime, DateTimeUtils.DATE_FORMAT)
            val firstTimeString = DateTimeUtils.formatMillisWithPattern(firstTime, DateTimeUtils.TIME_FORMAT)
            endDate += String.format(
                tvFooter.context.getString(R.string.comma_separated_full_date_time)
                , firstDateString, firstTimeString
            )
        }

        // The separator is added only when an end time exists, so a start-only footer has no
        // trailing dash.
        if (endDate != "") {
            endDate = " - $endDate"
        }

        val footerString = startDate + endDate
        tvFooter.text = footerString

    }

    fun setLabel(label:String?){
        this.label = label
    }

    /**
     * Analytics runs in a try so a tracking failure is logged and navigation below still happens;
     * no section title is sent for this card type.
     */
    private fun onCardClicked(carouselItem: CardResponseModel?,adapter: CardsPagerAdapter,position: Int,carouselItemOriginal: CardResponseModel?, view: View?) {
        try {
            val properties = HashMap<String, Any>()
            carouselItem?.heading?.let{ properties["heading"] = it}
            carouselItem?.subHeading?.let{ properties["sub_heading"] = it}
            AnalyticsTracker.trackCardClick(adapter.mContext,position,adapter.courseId, "carousel_cards_with_text_1_card",
                null,carouselItemOriginal?.deeplink,null,carouselItem?.title ,sourceScreen,properties)
        }catch (e:Exception)
        {
            ErrorLogger.logException(e)
        }

        // A card without a deeplink records the click but does not navigate.
        carouselItemOriginal?.deeplink?.let { deeplinkModel ->
            DeeplinkNavigator.openDeeplink(adapter.mContext, deeplinkModel, null)
        }
    }
}
