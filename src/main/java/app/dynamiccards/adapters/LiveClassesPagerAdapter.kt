/*
 * Shows a swipeable set of live-class cards, one page per LiveClassResponse. Each page is inflated
 * from item_live_classes and filled with a heading, a thumbnail, one label row and three emblem
 * rows. The inflated page is itself the key object handed back to the pager, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Tapping a page first reports a
 * card-click event carrying the heading and deeplink, then opens the deeplink if there is one.
 */
package app.dynamiccards.adapters

import app.common.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.dynamiccards.DynamicCardCallbacks
import co.classplus.app.data.model.dynamiccards.LiveClassResponse
import co.classplus.app.data.model.videostore.course.Label
import co.stan.xxnzg.R
import java.util.ArrayList
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

/**
 * sectionId and sourceScreen go unchanged into every click event. The list is read by position on
 * each instantiateItem call, so the pager has to be refreshed whenever its size changes.
 */
class LiveClassesPagerAdapter(
    val context: Context,
    val responses: ArrayList<LiveClassResponse>?,
    val listener: DynamicCardCallbacks?,
    val sourceScreen: String?,
    val sectionId: Int,
) : PagerAdapter() {

    private var title: String? = null

    fun updateTitle(title: String?) {
        this.title = title
    }

    /**
     * A null list counts as empty, so the pager is given no positions to instantiate.
     */
    override fun getCount(): Int {
        return responses?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so the page is in the
     * container once before it is returned as its key.
     */
    override fun instantiateItem(collection: ViewGroup, itemPos: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.item_live_classes, collection, false) as ViewGroup

        val liveClass = responses?.get(itemPos)
        instantiateNewUI(liveClass, layout, itemPos)

        collection.addView(layout)
        return layout
    }

    /**
     * Does nothing when liveClass is null, which leaves the inflated layout blank and without a
     * click listener.
     */
    private fun instantiateNewUI(liveClass: LiveClassResponse?, layout: ViewGroup, itemPos: Int) {
        liveClass?.let {
            val tvHeading = layout.findViewById<TextView>(R.id.heading)
            tvHeading.setText(it.heading)

            //thumbnail
            val image = layout.findViewById<ImageView>(R.id.iv_thumbnail)
            ViewUtils.loadImage(image, it.imageUrl, null)

            //label
            val emblem1 = it.emblem1
            // The fields are shifted by one: emblem1 fills the label row, and emblem2, emblem3 and
            // emblem4 fill emblem rows 1, 2 and 3.
            val llLabel = layout.findViewById<LinearLayout>(R.id.llLabel)
            val tvLabel = layout.findViewById<TextView>(R.id.tv_label)
            bindLabel(emblem1, llLabel, tvLabel)

            //emblem 1
            val emblem2 = it.emblem2
            val llEmblem1 = layout.findViewById<LinearLayout>(R.id.llEmblem1)
            val tvEmblem1 = layout.findViewById<TextView>(R.id.tv_emblem1)
            val ivEmblem1 = layout.findViewById<ImageView>(R.id.iv_emblem1)
            bindEmblem(emblem2, llEmblem1, tvEmblem1, ivEmblem1)

            //emblem 2
            val emblem3 = it.emblem3
            val llEmblem2 = layout.findViewById<LinearLayout>(R.id.llEmblem2)
            val tvEmblem2 = layout.findViewById<TextView>(R.id.tv_emblem2)
            val ivEmblem2 = layout.findViewById<ImageView>(R.id.iv_emblem2)
            bindEmblem(emblem3, llEmblem2, tvEmblem2, ivEmblem2)

            //emblem 3
            val emblem4 = it.emblem4
            val llEmblem3 = layout.findViewById<LinearLayout>(R.id.llEmblem3)
            val tvEmblem3 = layout.findViewById<TextView>(R.id.tv_emblem3)
            val ivEmblem3 = layout.findViewById<ImageView>(R.id.iv_emblem3)
            bindEmblem(emblem4, llEmblem3, tvEmblem3, ivEmblem3)

            // The listener captures this item and the position the page was created for, and the
            // click event reports that position.
            layout.setOnClickListener { v -> onCardClick(it, this, itemPos, v) }

        }
    }

    /**
     * Reports first and navigates second. The event is sent even when deeplink is null, and in
     * that case nothing opens.
     */
    private fun onCardClick(
        liveClass: LiveClassResponse,
        liveClassesPagerAdapter: LiveClassesPagerAdapter,
        position: Int,
        view: View
    ) {
        // Heading is the only extra attribute, and the key is left out entirely when the heading
        // is null.
        val dataHashMap = HashMap<String, Any>()
        liveClass.heading?.let { it -> dataHashMap.put("heading", it) }
        AnalyticsTracker.trackCardClick(
            liveClassesPagerAdapter.context,
            position,
            sectionId,
            "live_session_card",
            null,
            liveClass.deeplink,
            null,
            null,
            liveClassesPagerAdapter.sourceScreen,
            dataHashMap
        )
        liveClass.deeplink?.let {
            DeeplinkNavigator.openDeeplink(
                liveClassesPagerAdapter.context,
                it,
                null
            )
        }
    }

    /**
     * The row is hidden when the label is missing or its text is empty. A missing or malformed
     * bgColor makes Color.parseColor throw after the row is already visible; the row is then
     * hidden again and the log records it.
     */
    private fun bindLabel(label: Label?, container: LinearLayout, textView: TextView) {
        try {
            if (label == null || TextUtils.isEmpty(label.text)) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                ViewUtils.setDrawableColor(container.background, Color.parseColor(label.bgColor))

                textView.text = label.text
                ViewUtils.setTextColorOrDefault(textView, label.color, "#FFFFFF")
            }

        } catch (e: Exception) {
            container.visibility = View.GONE
            ErrorLogger.logException(e)
        }
    }

    /**
     * Uses the same hiding rules as bindLabel, plus an optional icon and date text. The icon is
     * set up before the colour is parsed, so a bad bgColor still hides the whole row, icon
     * included, through the catch.
     */
    private fun bindEmblem(
        label: Label?,
        container: LinearLayout,
        textView: TextView,
        imageView: ImageView,
    ) {
        try {
            if (label == null) {
                container.visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(label.text)) {
                    container.visibility = View.GONE
                } else {
                    // The icon is shown only for a non-empty iconUrl and is hidden otherwise, so
                    // the text can sit alone in the row.
                    if (!TextUtils.isEmpty(label.iconUrl)) {
                        imageView?.visibility = View.VISIBLE
                        ViewUtils.loadIcon(imageView, label.iconUrl, null)
                    } else {
                        imageView.visibility = View.GONE
                    }
                    container.visibility = View.VISIBLE
                    ViewUtils.setDrawableColor(
                        container.background,
                        Color.parseColor(label.bgColor)
                    )
                    // If either epoch is present, the row switches to date text built from txt,
                    // which is a separate field from the text that decided visibility.
                    if (label.epoch1 == null && label.epoch2 == null) {
                        textView.text = label.text
                    } else {
                        setDateLabel(
                            textView,
                            label.txt,
                            label.epoch1,
                            label.epoch2
                        )
                    }
                    ViewUtils.setTextColorOrDefault(textView, label.color, "#DE000000")
                }
            }
        } catch (e: Exception) {
            container.visibility = View.GONE
            ErrorLogger.logException(e)
        }
    }

    /**
     * Removes the view that instantiateItem returned as the key for this position.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Builds txt, then the first date-time, then " - " and the second date-time. Each date-time is
     * the resource pattern filled with the date part, then the time part, of that epoch in
     * milliseconds. With txt "Live" and both epochs set, the result is "Live<first> - <second>".
     * With only epoch2 set, it is "Live - <second>". No separator is put between txt and the first
     * date, so any spacing has to come from txt.
     */
    private fun setDateLabel(
        textView: TextView,
        txt: String?,
        epoch1: Long?,
        epoch2: Long?
    ) {
        var pre = ""
        var postText = ""
        val datePattern = textView.context.getString(R.string.comma_separated_full_date_time)
        if (!txt.isNullOrEmpty()) {
            pre = "$pre$txt"
        }
        if (epoch1 != null) {
            postText = String.format(
                datePattern,
                DateTimeUtils.formatMillisWithPattern(epoch1, DateTimeUtils.DATE_FORMAT),
                DateTimeUtils.formatMillisWithPattern(epoch1, DateTimeUtils.TIME_FORMAT)
            )
            // postText is overwritten for each epoch and only its latest value is appended, so it
            // never accumulates.
            pre = "$pre$postText"
        }
        if (epoch2 != null) {
            postText = String.format(
                datePattern,
                DateTimeUtils.formatMillisWithPattern(epoch2, DateTimeUtils.DATE_FORMAT),
                DateTimeUtils.formatMillisWithPattern(epoch2, DateTimeUtils.TIME_FORMAT)
            )
            pre = "$pre - $postText"
        }
        textView.text = pre
    }

}
