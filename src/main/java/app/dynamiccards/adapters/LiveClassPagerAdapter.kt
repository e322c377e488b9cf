/*
 * Shows a list of live classes as swipeable pager pages and wires each page's join button to
 * analytics and navigation. instantiateItem inflates a page, picks either the trial or the
 * upcoming date/join views based on trialMode, and fills in the title, faculty, course, emblems
 * and schedule. For the first page, when the class starts within the window, a delayed callback
 * posted on the shared main-thread handler later reveals the join button. Each callback is posted
 * with its page layout as the token, so destroyItem can cancel that page's pending callbacks
 * before removing it.
 */
package app.dynamiccards.adapters

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter

import app.common.analytics.AnalyticsTracker
import app.common.collections.elementOrNull
import app.common.extensions.isValid
import app.common.extensions.orFalse
import app.common.extensions.toVisibility
import androidx.core.content.ContextCompat
import app.common.utils.DeeplinkNavigator
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.stan.xxnzg.R

import java.util.Calendar

/**
 * Each page object handed to the pager is the inflated layout itself, so page lookup compares
 * views by identity.
 */
class LiveClassPagerAdapter(
    private val context: Context,
    private val liveClasses: ArrayList<UpcomingLiveClassModel>?,
    private val showFacultyName: Boolean,
    private val trialMode: Boolean,
    private val source: String?,
    private val sourceId: Int,
) :
    PagerAdapter() {

    /**
     * Shared by every page on the main looper; the page layout is used as the callback token so
     * callbacks can be cancelled per page.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // A null list counts as zero pages, so instantiateItem is never asked for a position in a
        // null list.
        return liveClasses.orEmpty().size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(
            R.layout.listitem_upcoming_live_classes_new,
            collection,
            false
        ) as ViewGroup

        val liveClassTitle = layout.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val overviewLayout =
            layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview)
        val scheduledLabel: TextView = layout.findViewById<TextView>(R.id.tv_schedule_label)
        val liveNowLayout: LinearLayout = layout.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val liveNowTxt: TextView = layout.findViewById<TextView>(R.id.tv_live_now_label)
        val playIcon: ImageView = layout.findViewById<ImageView>(R.id.iv_live_now_play)
        val ivImage = layout.findViewById<ImageView>(R.id.iv_back_image)
        val tvTrialLabel = layout.findViewById<TextView>(R.id.tv_trial_label)
        val tvFacultyName = layout.findViewById<TextView>(R.id.tv_faculty_name)
        val ivDot = layout.findViewById<ImageView>(R.id.iv_dot)
        val tvCourseName = layout.findViewById<TextView>(R.id.tv_in_course_label)
        val llDateTimeTrial = layout.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val llDateTimeUpcoming = layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)

        // Pages are never rebuilt, so swapping the backing list without notifying the pager leaves
        // stale pages.
        val cardModel = liveClasses?.get(position)

        // The layout holds two parallel date/join rows, and only the one matching trialMode is
        // filled and made visible below.
        val tvDateTime = if (trialMode) {
            layout.findViewById<TextView>(R.id.tv_trial_live_date)
        } else {
            layout.findViewById<TextView>(R.id.tv_upcoming_live_date)
        }
        val tvGoLive = if (trialMode) {
            layout.findViewById<TextView>(R.id.tv_trial_go_live)
        } else {
            layout.findViewById<TextView>(R.id.tv_upcoming_go_live)
        }
        if (trialMode) {
            ViewUtils.loadImage(ivImage, cardModel?.bgImageModel?.imgUrl, ContextCompat.getDrawable(context, R.drawable.splash_background))
            // The trial date row keeps its layout background unless the card supplies a color that
            // passes isValid.
            if (cardModel?.bgImageModel?.bgColor.isValid()) {
                ViewUtils.setBackgroundColorOrDefault(llDateTimeTrial, cardModel?.bgImageModel?.bgColor, ViewUtils.getColorCompat(context, co.stan.xxnzg.R.color.white))
            }
        }

        llDateTimeTrial.visibility = trialMode.toVisibility()
        ivImage.visibility = trialMode.toVisibility()
        llDateTimeUpcoming.visibility = trialMode.not().toVisibility()

        tvGoLive.setOnClickListener {
            onJoinClick(cardModel, position, tvGoLive, it)
        }

        liveClassTitle.text = cardModel?.title
        tvCourseName.text = cardModel?.courseText
        tvFacultyName.text = cardModel?.liveCard?.text2
        tvFacultyName.visibility = showFacultyName.toVisibility()
        tvCourseName.visibility = cardModel?.courseText.isValid().toVisibility()
        // The dot separator reads the visibility set on the two lines above, so it shows only when
        // both faculty and course are visible.
        ivDot.visibility = (tvFacultyName.isVisible && tvCourseName.isVisible).toVisibility()

        if (cardModel?.liveCard?.cta != null) {
            // The CTA text replaces the layout default, but in trial mode it is overwritten again
            // with the view-course label when a schedule time exists.
            tvGoLive.text = cardModel.liveCard?.cta?.text
        }
        cardModel?.scheduleTime?.let {
            val longDate = it.toLong()
            tvDateTime.text = String.format(
                context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatDate(longDate, DateTimeUtils.DATE_PATTERN),
                DateTimeUtils.formatDate(longDate, DateTimeUtils.TIME_PATTERN)
            )

            // Milliseconds until the class starts; zero or negative means it has already started
            // and the live-now label shows instead of the scheduled label.
            var diff: Long =
                longDate - Calendar.getInstance().getTimeInMillis()
            if (trialMode.not()) {
                scheduledLabel.visibility = (diff > 0).toVisibility()
                tvTrialLabel.visibility = cardModel.isTrial.orFalse().toVisibility()
            } else {
                tvGoLive.text = context.getString(R.string.view_course)
            }
            liveNowLayout.visibility = (diff <= 0).toVisibility()
            // Outside trial mode the join button stays hidden until the class starts; for example,
            // a start 10 minutes away gives diff 600000, which hides it here and schedules it to
            // appear.
            tvGoLive.visibility = (trialMode || diff <= 0).toVisibility()
            // Reveal the join button on the first card once a class starting within 30 minutes goes live
            if (position == 0) {
                if (diff < 0) {
                    // A class already running gets a 1 ms delay so bindCta still runs once, almost
                    // at once, to set the CTA text.
                    diff = 1
                }
                if (diff < 1800000L) {
                    try {
                        // Posting with the layout as token lets destroyItem drop this callback if
                        // the page is destroyed before it fires.
                        HandlerCompat.postDelayed(handler, {
                            bindCta(cardModel, tvGoLive)
                        }, layout, diff)
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        }

        // Each emblem only styles a label that the schedule logic above has already made visible:
        // emblem1 the live-now label, emblem2 the scheduled label, emblem3 the trial label.
        cardModel?.emblem1?.let {
            if (liveNowLayout.visibility == View.VISIBLE) {
                liveNowTxt.text = it.text
                ViewUtils.setTextColorWithFallback(liveNowTxt, it.color, ViewUtils.getColorCompat(context, co.stan.xxnzg.R.color.white))
                applyBackgroundColor(it.bgColor, liveNowLayout)
            }
        }
        cardModel?.emblem2?.let {
            if (scheduledLabel.visibility == View.VISIBLE) {
                scheduledLabel.text = it.text
                ViewUtils.setTextColorWithFallback(
                    scheduledLabel, it.color, ViewUtils.getColorCompat(
                        context,
                        R.color.gray_deep_dark
                    )
                )
                applyBackgroundColor(it.bgColor, scheduledLabel)
            }
        }
        cardModel?.emblem3?.let {
            if (tvTrialLabel.visibility == View.VISIBLE) {
                tvTrialLabel.text = it.text
                ViewUtils.setTextColorWithFallback(tvTrialLabel, it.color, ViewUtils.getColorCompat(context, co.stan.xxnzg.R.color.white))
                applyBackgroundColor(it.bgColor, tvTrialLabel)
            }
        }

        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Cancels any pending bindCta posted with this page as its token so it cannot touch a
        // detached view.
        handler.removeCallbacksAndMessages(view)
        collection.removeView(view as View?)
    }

    /**
     * Tints the view's existing background drawable. Color.parseColor throws on a string it cannot
     * parse, and that exception is not caught here.
     */
    private fun applyBackgroundColor(bgColor: String?, backView: View) {
        if (bgColor.isValid()) {
            ViewUtils.tintDrawable(backView.background, Color.parseColor(bgColor))
        }
    }

    /**
     * Analytics failures are logged and swallowed so navigation below still runs.
     */
    private fun onJoinClick(cardModel: UpcomingLiveClassModel?, position: Int, tvGoLive: TextView, it: View?) {
        try {
            val extras = HashMap<String, Any>()
            cardModel?.title?.let {
                extras["text"] = it
            }
            cardModel?.courseText?.let {
                extras["sub_text"] = it
            }
            AnalyticsTracker.trackCardClick(
                context, position, sourceId,
                "carousel_cards_with_text_4_card", cardModel?.liveCard?.cta, cardModel?.liveCard?.cta?.deeplink,
                null, null, source, extras
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        if (trialMode) {
            // In trial mode navigation goes to course details for the course returned by
            // elementOrNull, not to the CTA deeplink directly.
            cardModel?.liveCourseListModel?.elementOrNull()?.let {
                val model = DeeplinkModel().apply {
                    screen = "COURSE_DETAILS"
                    paramOne = it.courseId.toString()
                    paramTwo = it.name
                }
                val intent = DeeplinkNavigator.getDeeplinkIntent(context, model)
                // The CTA deeplink is attached as an extra only when the button does not show the
                // view-course label.
                if (tvGoLive.text.toString() != context.getString(R.string.view_course)) {
                    if (cardModel.liveCard?.cta?.deeplink != null && intent != null) {
                        intent.putExtra("PARAM_DEEPLINK_MODEL", cardModel.liveCard?.cta?.deeplink)
                    }
                }
                intent?.let { context.startActivity(it) }
            }
        } else {
            // Outside trial mode the CTA deeplink is handed straight to the navigator; without one
            // the click only logs analytics.
            cardModel?.let {
                if (it.liveCard?.cta?.deeplink != null) {
                    DeeplinkNavigator.handleDeeplink(
                        context,
                        it.liveCard?.cta?.deeplink,
                        null
                    )
                }
            }
        }
    }

    /**
     * Runs from the delayed callback; it keeps the current text when there is no CTA and always
     * makes the button visible.
     */
    private fun bindCta(cardModel: UpcomingLiveClassModel, tvGoLive: TextView) {
        cardModel.liveCard?.cta?.run {
            tvGoLive.text = cardModel.liveCard?.cta?.text
        }
        tvGoLive.visibility = View.VISIBLE

    }
}
