/*
 * Binds a list of event cards to RecyclerView rows inflated from item_carousel_event. Each row
 * gets a heading, a sub-heading, a time line, an emblem, a footer icon and a status label, and
 * taps go through analytics tracking and deeplink navigation. onBindViewHolder hands each card to
 * EventViewHolder.bind. For TIMESERIES cards, bind gets the status from getEventStatus, which
 * compares the current moment with start and end date-time strings parsed by parseDateTime. The
 * result is an ongoing, completed, countdown (formatStartsIn) or on-date label. The adapter-level
 * fields selectedPosition and currentTime are written while binding, so they reflect whichever row
 * was bound last.
 */
package app.dynamiccards.adapters

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.DeeplinkNavigator
import app.common.utils.applyBackground
import app.common.utils.applyTextColor
import app.common.utils.ErrorLogger.getDrawable
import app.common.utils.loadIcon
import app.common.utils.logError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The card list may be null, in which case the adapter shows no rows; sourceScreen and sectionId
 * are only forwarded to analytics on item clicks.
 */
class CarouselEventAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val sourceScreen: String?,
    private val sectionId: Int
) : RecyclerView.Adapter<CarouselEventAdapter.EventViewHolder>() {

    /**
     * Overwritten by every bind call with that holder's position, so it holds the position of the
     * most recently bound row.
     */
    var selectedPosition = 0
    /**
     * Anchored only at the start, so "9:05 pm", "09:05am" or "11:30" match even with trailing
     * text; hours run 0–12 with an optional leading zero, minutes 00–59.
     */
    private val timePattern: Pattern = Pattern.compile("^(?:1[0-2]|0?[0-9]):[0-5][0-9]\\s?(?:am|pm)?")
    var selectedText: String? = null

    /**
     * Written by getEventStatus before any comparison in that call, so sharing it across rows does
     * not mix one card's time into another's result.
     */
    private var currentTime: Date? = null
    val emptyText = ""

    /**
     * A null date, for example from a failed parseDateTime, is never treated as today;
     * DateUtils.isToday checks against the device's current day.
     */
    fun isToday(d: Date?): Boolean {
        if (d != null)
            return DateUtils.isToday(d.time)
        return false

    }

    /**
     * Each of the three parts is appended only when non-null, with no separator between startText
     * and the start date-time, so start text "Live " plus a start epoch gives "Live " followed by
     * that date and time; with only an end epoch the label begins with " - ".
     */
    private fun bindEventTime(tvLabel: TextView, startText: String?, startMills: Long?, endTime: Long?) {
        var resultDate = ""
        startText?.apply {
            resultDate += this
        }
        startMills?.apply {
            resultDate += String.format(
                tvLabel.context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWithPattern(startMills, DateTimeUtils.STANDARD_DATE_FORMAT),
                DateTimeUtils.formatMillisWithPattern(startMills, DateTimeUtils.TIME_FORMAT)
            )
        }
        endTime?.apply {
            resultDate += " - ${String.format(
                tvLabel.context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWithPattern(endTime, DateTimeUtils.STANDARD_DATE_FORMAT),
                DateTimeUtils.formatMillisWithPattern(endTime, DateTimeUtils.TIME_FORMAT)
            )}"
        }
        // Becomes an empty string when all three inputs are null.
        tvLabel.text = resultDate
    }

    /**
     * A null list or null entry leaves the holder as it was, keeping whatever an earlier bind put
     * on it.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        cards?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_event, parent, false)
        return EventViewHolder(view)
    }

    /**
     * Inner so that its click listeners can read cards, mContext, sectionId and sourceScreen from
     * the adapter.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.tvHeading)
        val subHeadingView: TextView = itemView.findViewById(R.id.subHeading)
        val timeView: TextView = itemView.findViewById(R.id.tvTime)
        val statusView: TextView = itemView.findViewById(R.id.tvStatus)
        val emblemView: TextView = itemView.findViewById(R.id.tvEmblem)
        val footerIconView: ImageView = itemView.findViewById(R.id.imgFootericon)
        val threeDotsView: ImageView = itemView.findViewById(R.id.imgThreeDots)
        val dateLayout: LinearLayout = itemView.findViewById(R.id.ll_Date)
        val menuLayout: LinearLayout = itemView.findViewById(R.id.ll_threedots)

        /**
         * Listeners are set once per holder and look the card up by absoluteAdapterPosition at
         * click time, so they follow recycling; getOrNull turns NO_POSITION (-1) into null and the
         * click does nothing.
         */
        init {
            // Giving the icon a click listener makes it clickable, so taps on it are handled by
            // the icon and do not reach the row's own listener.
            threeDotsView.setOnClickListener { }
            // The date area opens the footer's deeplink, not the card's, and records no analytics
            // event.
            dateLayout.setOnClickListener {
                cards?.getOrNull(absoluteAdapterPosition)?.let { card ->
                    card.footer?.let { footer ->
                        footer.deeplink?.apply {
                            DeeplinkNavigator.navigate(mContext, this, null)
                        }
                    }
                }
            }
            itemView.setOnClickListener {
                val data = cards?.getOrNull(absoluteAdapterPosition)
                // Only the analytics call is guarded; if it throws, the error is logged and
                // navigation below still runs.
                try {
                    // Only non-null fields are added, so the map may be empty.
                    val extraRequiredData = hashMapOf<String,Any>()
                    data?.heading?.let {
                        extraRequiredData["heading"] = it
                    }
                    data?.subHeading?.let {
                        extraRequiredData["sub_heading"] = it
                    }
                    data?.text?.let {
                        extraRequiredData["text"] = it
                    }

                    AnalyticsTracker.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionId,
                        "carousel_events_card",
                        null,
                        data?.deeplink,
                        null,
                        data?.title,
                        sourceScreen,
                        extraRequiredData
                    )
                } catch (e: Exception) {
                    e.logError()
                }

                // Runs after tracking, so a card without a deeplink is still tracked but opens
                // nothing.
                data?.deeplink?.apply { DeeplinkNavigator.navigate(mContext, this, null) }
            }
        }

        fun bind(option: CardResponseModel) {
            // Writes the adapter-wide field rather than anything on this holder.
            selectedPosition = position

            val drawable =
                getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)

            // Tints the loaded background with the emblem's bgColor, passing "#ffffff" alongside
            // it, before it is set on emblemView below.
            applyBackground(drawable, emblemView, option.emblem?.bgColor, "#ffffff")

            emblemView.background = drawable

            headingView.text = option.heading
            subHeadingView.text = option.subHeading

            // With no footer1, or footer1 with neither epoch, the time line shows the footer
            // heading; otherwise bindEventTime builds it and skips whichever epoch is null.
            if (option.footer1?.epoch1 == null && option.footer1?.epoch2 == null) {
                timeView.text = option.footer?.heading
            } else {
                bindEventTime(
                    timeView,
                    option.footer1?.txt,
                    option.footer1?.epoch1,
                    option.footer1?.epoch2
                )
            }

            footerIconView.loadIcon(
                option.footer?.icon,
                R.drawable.ic_clock_time
            )

            // threeDotMenu must be non-null here, since !! throws NullPointerException; the menu
            // area is shown only for a non-empty list.
            menuLayout.isVisible = option.threeDotMenu!!.size > 0
            emblemView.text = option.emblem?.text
            emblemView.applyTextColor(option.emblem?.color, "#ffffff")

            var eventStatus = emptyText
            // statusType is compared case-sensitively; a null or any other value leaves the status
            // empty.
            if (option.statusType.equals("TEXT")) {
                eventStatus = if (option.statusText != null) option.statusText!! else emptyText
            } else if (option.statusType.equals("TIMESERIES")) {
                // Exceptions from getEventStatus, such as a !! on a failed parse, are logged and
                // the status stays empty.
                try {
                    eventStatus = getEventStatus(option)
                } catch (ex: Exception) {
                    ex.logError()
                }

            }
            statusView.text = eventStatus

        }

    }

    /**
     * Both the current time and startTime are parsed with TIME_FORMAT, so they share the same base
     * day and only time of day is compared.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatStartsIn(startTime: String): String {
        val currentTime = SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.getDefault()).format(Date())
        val dateFormat = SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.getDefault())
        // Formatting now and parsing it back drops any precision the time pattern does not keep.
        val currentDate: Date = dateFormat.parse(currentTime)
        val startDate: Date = dateFormat.parse(startTime)
        val completedTime = "24:00:00"
        val completedDate: Date = dateFormat.parse(completedTime)
        val startDate1 = "00:00:00"
        val startDate2: Date = dateFormat.parse(startDate1)
        val start24 = startDate2.time
        val currentTimeMills = currentDate.time
        val startTimeMills = startDate.time
        var diff = startTimeMills-currentTimeMills
        // a start time already passed today counts towards the same time tomorrow
        if (diff < 0){
            // Wraps past midnight as (end of day − now) + (start − start of day): now 23:00 with
            // start 01:30 gives 1 h + 1.5 h = 2.5 h.
            diff = (completedDate.time - currentDate.time) + (startDate.time - startDate2.time)
        }
        // Keeps the result under one day, so a start equal to the current time yields 0 hours 0
        // minutes.
        diff %= AlarmManager.INTERVAL_DAY

        // Hours come from whole hours in diff and minutes from the remainder: 9,000,000 ms gives 2
        // and 30.
        return String.format(
            mContext.getString(R.string.event_start_time),
            diff / DateUtils.HOUR_IN_MILLIS,
            (diff % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS
        )
    }

    /**
     * Returns null instead of throwing when dateStr is null or does not match TIME_FORMAT.
     */
    private fun parseDate(dateStr: String?): Date? {
        try {
            val sdf = SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.getDefault())
            return sdf.parse(dateStr)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Chooses a label by which date and time fields are present and whether the start or end falls
     * today; a missing startDate always gives an empty label.
     */
    private fun getEventStatus(option: CardResponseModel): String {
        val startDate = option.startDate
        val endDate = option.endDate
        val endTime = option.endTime
        val startTime = option.startTime

        val currentDate = Calendar.getInstance().time


        val format2 = SimpleDateFormat(
            String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.STANDARD_DATE_FORMAT,DateTimeUtils.TIME_FORMAT
            ), Locale.getDefault()
        )
        val w = SimpleDateFormat(
            String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.STANDARD_DATE_FORMAT,DateTimeUtils.TIME_FORMAT
            ), Locale.getDefault()
        )
        if (currentDate.after(parseDateTime(startDate, startTime))) {
            println(" 1002 true after  ")
        } else if (currentDate.before(parseDateTime(startDate, startTime))) {
            println(" 1002 true before  ")
        } else {
            println(" 1002 same  ")
        }
        // The current moment is round-tripped through the date-time pattern so it carries the same
        // precision as the card times parsed by parseDateTime.
        currentTime = w.parse(format2.format(currentDate))




        val sdf = SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.getDefault())
        val currentTime1 = sdf.format(Date())
        parseDate(currentTime1)

        val currentDate1 = Date()
        val format = SimpleDateFormat(DateTimeUtils.STANDARD_DATE_FORMAT, Locale.getDefault())
        val formatDate = format.format(currentDate1)
        val mydate = AppUtils.validateDate(formatDate, DateTimeUtils.STANDARD_DATE_FORMAT)

        var eventStatus = emptyText

        if (!startDate.isNullOrEmpty()) {
            // Midnight of the start date as parsed by parseIstDate; it is compared only in the
            // branch without an end date or end time.
            val startDate1: Date = AppUtils.parseIstDate(startDate, DateTimeUtils.STANDARD_DATE_FORMAT)

            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {

                val endDate1 = AppUtils.parseIstDate(endDate, DateTimeUtils.STANDARD_DATE_FORMAT)

                // Both start and end are today: strictly inside the window means ongoing, before
                // start gives a countdown, and after end gives completed. Exactly at the start or
                // end matches none of these, so the label stays empty.
                if (isToday(parseDateTime(startDate, startTime)) && isToday(
                        parseDateTime(endDate, endTime)
                    )
                ) {

                    // Each !! on parseDateTime throws when a date or time string fails to parse;
                    // bind catches that and shows an empty status.
                    if (currentTime!!.time > parseDateTime(startDate, startTime)!!.time && currentTime!!.time < parseDateTime(
                            endDate,
                            endTime
                        )!!.time
                    ) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_ongoing)
                    } else if (currentTime!!.time < parseDateTime(startDate, startTime)!!.time) {
                        eventStatus = formatStartsIn(startTime as String)
                    }
                    if (currentTime!!.time > parseDateTime(endDate, endTime)!!.time) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else if (isToday(parseDateTime(startDate, startTime))) {
                    if (currentTime!!.time > parseDateTime(startDate, startTime)!!.time && currentTime!!.time < parseDateTime(
                            endDate,
                            endTime
                        )!!.time
                    ) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_ongoing)
                    }
                    // A negative difference means the start is still ahead, so the countdown
                    // replaces any earlier label; otherwise a passed end gives completed and an
                    // ongoing label set above stays.
                    if ((currentTime!!.time - parseDateTime(startDate, startTime)!!.time) < 0) {
                        eventStatus = formatStartsIn(startTime as String)
                    } else if (currentTime!!.time > parseDateTime(endDate, endTime)!!.time) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else {

                    // The start is not today: before start gives the on-date label, after end
                    // gives completed, and a multi-day event in progress shows nothing.
                    if (currentTime!!.time < parseDateTime(startDate, startTime)!!.time) {
                        val startDate2 = DateTimeUtils.convertDateFormat(
                            startDate,
                            DateTimeUtils.STANDARD_DATE_FORMAT,
                            DateTimeUtils.STANDARD_DATE_FORMAT
                        )
                        eventStatus = String.format(
                            ClassplusApplication.context.getString(R.string.on_date_formate),
                            startDate2
                        )
                    } else if (currentTime!!.time > parseDateTime(endDate, endTime)!!.time) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                    } else {
                        eventStatus = emptyText
                    }
                }
            } else if (!endTime.isNullOrEmpty() && !startDate.isNullOrEmpty() && !startTime.isNullOrEmpty()) {
                if (isToday(parseDateTime(startDate, startTime))) {
                    if (currentTime!!.time > parseDateTime(startDate, startTime)!!.time && currentTime!!.time < parseDateTime(
                            startDate,
                            endTime
                        )!!.time
                    ) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_ongoing)
                    } else if (currentTime!!.time - parseDateTime(
                            startDate,
                            endTime
                        )!!.time < 0
                    ) {
                        eventStatus = formatStartsIn(startTime as String)
                    }
                    // Checked after the branches above, so a passed end time always ends as
                    // completed.
                    if (currentTime!!.time > parseDateTime(startDate, endTime)!!.time) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else {
                    // On another day, the label depends only on the start: before it gives the
                    // on-date label, after it gives completed.
                    if (currentTime!!.before(parseDateTime(startDate, startTime))) {
                        val startDate2 = DateTimeUtils.convertDateFormat(
                            startDate,
                            DateTimeUtils.STANDARD_DATE_FORMAT,
                            DateTimeUtils.STANDARD_DATE_FORMAT
                        )
                        eventStatus = String.format(
                            ClassplusApplication.context.getString(R.string.on_date_formate),
                            startDate2
                        )
                    } else if (currentTime!!.after(parseDateTime(startDate, startTime))) {
                        eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                }
            } else if (endTime.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                if (currentTime!!.time > parseDateTime(startDate, startTime)!!.time) {
                    eventStatus = ClassplusApplication.context.getString(R.string.event_completed)
                } else {
                    if (currentTime!!.before(startDate1)) {
                        val startDate2 = DateTimeUtils.convertDateFormat(
                            startDate,
                            DateTimeUtils.STANDARD_DATE_FORMAT,
                            DateTimeUtils.STANDARD_DATE_FORMAT
                        )
                        eventStatus = String.format(
                            ClassplusApplication.context.getString(R.string.on_date_formate),
                            startDate2
                        )
                    } else {
                        if (isToday(parseDateTime(startDate, startTime))) {
                            if (currentTime!!.time < parseDateTime(
                                    startDate,
                                    startTime
                                )!!.time
                            ) {
                                // startTime cannot be null here, since a null time fails
                                // parseDateTime and the !! above would already have thrown.
                                eventStatus = (startTime?.let { formatStartsIn(it) }).toString()
                            }
                        }
                    }
                }
            }
        } else {
            eventStatus = emptyText
        }
        return eventStatus
    }

    /**
     * The date and time are joined with the same resource string used to build the pattern, so
     * text and pattern line up; any failure, including a null part, returns null.
     */
    private fun parseDateTime(startDate: String?, endTime: String?): Date? {
        val sdf: SimpleDateFormat
        try {
            sdf = SimpleDateFormat(
                String.format(
                    ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                    DateTimeUtils.STANDARD_DATE_FORMAT,DateTimeUtils.TIME_FORMAT
                ), Locale.getDefault()
            )
            return sdf.parse(String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                startDate,endTime
            ))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

}
