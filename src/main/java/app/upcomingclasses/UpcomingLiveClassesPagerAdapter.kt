/*
 * Builds the ViewPager pages for a list of upcoming live classes, inflating one card per model
 * held in an internal list. updateList replaces or extends that list and calls
 * notifyDataSetChanged. Because getItemPosition reports every page as changed, each page is then
 * destroyed and rebuilt through instantiateItem. instantiateItem picks one of two card variants
 * from the user role and the filter flag, and routes clicks to the listener. It sets visibilities
 * by comparing the schedule time with the current clock and launches countdown coroutines in the
 * supplied scope. Those jobs are kept per page view in pageJobs and cancelled in destroyItem, so
 * they live only as long as their page.
 */
package app.upcomingclasses

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.common.utils.ViewUtils
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import app.common.utils.ImageUtils
import app.common.utils.TestConstants.UserRole
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.stan.xxnzg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * userType is compared against UserRole values. A null userType counts as neither student nor
 * tutor. canManage is read only while binding and clicking, so a change shows on a page only after
 * that page is rebuilt.
 */
class UpcomingLiveClassesPagerAdapter(
    private val context: Context,
    private var listener: UpcomingLiveClassListener,
    private var userType: Int?,
    var canManage: Boolean,
    private var lifeCycleScope: CoroutineScope,
) : PagerAdapter() {

    /**
     * Indexed by pager position. getCount returns its size, and every click handler re-reads it at
     * the position captured when the page was built.
     */
    private var upcomingLiveClassModelList: ArrayList<UpcomingLiveClassModel> = ArrayList(0)
    /**
     * Set by updateList. When true, students get the regular card instead of the trial variant.
     */
    private var isFiltered = false
    /**
     * Coroutines launched for a page, keyed by the page's root view. Removing and cancelling them
     * in destroyItem stops countdowns from updating views that are no longer in the pager.
     */
    private val pageJobs = HashMap<View, MutableList<Job>>()

    fun updateList(
        clearList: Boolean,
        isFiltered: Boolean,
        upcomingLiveClassModelList: ArrayList<UpcomingLiveClassModel>,
    ) {
        // Stored before the refresh so the rebuilt pages use the new value.
        this.isFiltered = isFiltered
        // With clearList false the new items are appended. For example, 5 existing plus 3 new
        // gives 8 pages.
        if (clearList) {
            this.upcomingLiveClassModelList.clear()
        }
        this.upcomingLiveClassModelList.addAll(upcomingLiveClassModelList)
        // Since getItemPosition returns POSITION_NONE, this makes the pager drop and
        // re-instantiate all current pages.
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // The object is the layout that instantiateItem returned, which is the same key used in
        // pageJobs.
        pageJobs.remove(`object`)?.forEach { it.cancel() }
    }

    override fun getCount(): Int = upcomingLiveClassModelList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.listitem_upcoming_live_classes_new, container, false) as ViewGroup

        val tvUpcomingLiveClassTitle = layout.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val llUpcomingOverview =
            layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview)
        val tvScheduleLabel = layout.findViewById<TextView>(R.id.tv_schedule_label)
        val llLiveNowLabel = layout.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val tvLiveNowLabel = layout.findViewById<TextView>(R.id.tv_live_now_label)
        val ivLiveNowPlay = layout.findViewById<ImageView>(R.id.iv_live_now_play)
        val ivBackImage = layout.findViewById<ImageView>(R.id.iv_back_image)
        val tvTrialLabel = layout.findViewById<TextView>(R.id.tv_trial_label)
        val tvFacultyName = layout.findViewById<TextView>(R.id.tv_faculty_name)
        val ivDot = layout.findViewById<ImageView>(R.id.iv_dot)
        val tvInCourseLabel = layout.findViewById<TextView>(R.id.tv_in_course_label)
        val tvUpcomingAssignee = layout.findViewById<TextView>(R.id.tv_upcoming_assignee)
        val llDateJoinTrial = layout.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val llDateJoinUpcoming = layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)
        val ivUpcomingMenu = layout.findViewById<ImageView>(R.id.iv_upcoming_menu)
        // The model is read once here for binding. The click listeners below look the model up
        // again at click time.
        val item = upcomingLiveClassModelList[position]

        var viewUpcoming: TextView
        var tvGoLive: TextView

        // The trial variant applies only to students viewing an unfiltered list. Any other role,
        // or a filtered list, gets the regular variant.
        val isTrialVisible = userType != null && userType == UserRole.STUDENT.value && !isFiltered

        if (isTrialVisible) {
            // viewUpcoming and tvGoLive point at different views per variant, so all later code
            // writes through them without checking which variant is shown.
            viewUpcoming = layout.findViewById(R.id.tv_trial_live_date)
            tvGoLive = layout.findViewById(R.id.tv_trial_go_live)
            val imageUrl = item.bgImageModel?.imgUrl
            ImageUtils.loadImage(
                ivBackImage,
                imageUrl,
                ContextCompat.getDrawable(context, R.drawable.splash_background)
            )
            // The colour is applied only when bgColor is non-empty. Otherwise the row keeps its
            // layout background.
            if (ViewUtils.isNotNullOrEmpty(item.bgImageModel?.bgColor)) {
                ImageUtils.setBackgroundColor(
                    llDateJoinTrial,
                    item.bgImageModel?.bgColor,
                    ImageUtils.resolveColor(context, co.stan.xxnzg.R.color.white)
                )
            }
        } else {
            viewUpcoming = layout.findViewById(R.id.tv_upcoming_live_date)
            tvGoLive = layout.findViewById(R.id.tv_upcoming_go_live)
        }

        // Exactly one of the two date/join rows is shown, matching the variant chosen above.
        llDateJoinTrial.visibility = ViewUtils.toVisibility(isTrialVisible)
        ivBackImage.visibility = ViewUtils.toVisibility(isTrialVisible)
        llDateJoinUpcoming.visibility = ViewUtils.toVisibility(!isTrialVisible)

        // The overflow menu appears only when the model carries upcomingDotMenu.
        ivUpcomingMenu.visibility = ViewUtils.toVisibility(item.upcomingDotMenu != null)
        ivUpcomingMenu.setOnClickListener {
            listener.onMenuClicked(upcomingLiveClassModelList[position], position)
        }

        tvGoLive.setOnClickListener {
            listener.onJoinClicked(upcomingLiveClassModelList[position], position)
        }

        // The click is ignored unless the schedule label is visible at click time. That visibility
        // is set below for the regular variant and may also be changed by the countdown.
        llUpcomingOverview.setOnClickListener {
            if (tvScheduleLabel.visibility == View.VISIBLE) {
                // For tutors, trial classes get a toast. With canManage, editing needs
                // upcomingDotMenu.canEdit. Without it, metadata.canEdit decides, and the click
                // silently does nothing if that check fails.
                if (userType != null && userType == UserRole.TUTOR.value) {
                    if (ViewUtils.isTrue(upcomingLiveClassModelList[position].isTrial)) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.trial_class_not_editable_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (canManage) {
                        if (item.upcomingDotMenu != null && ViewUtils.isTrue(item.upcomingDotMenu?.canEdit)) {
                            listener.onEditClicked(upcomingLiveClassModelList[position], position)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.live_class_no_edit_permission),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val metadata = upcomingLiveClassModelList[position].metadata
                        if (metadata != null && ViewUtils.isTrue(metadata.canEdit)) {
                            listener.onEditClicked(upcomingLiveClassModelList[position], position)
                        }
                    }
                } else {
                    // For all other roles, the card click only shows the deeplink's paramThree
                    // text, and only when the whole chain is non-null.
                    val liveCard = upcomingLiveClassModelList[position].liveCard
                    if (liveCard != null && liveCard.cta != null && liveCard.cta?.deeplink != null && liveCard.cta?.deeplink?.paramThree != null) {
                        Toast.makeText(
                            context,
                            liveCard.cta?.deeplink?.paramThree,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        tvUpcomingLiveClassTitle.text = item.title
        tvInCourseLabel.text = item.courseText
        val liveCard = item.liveCard
        tvFacultyName.text = liveCard?.text2
        // The faculty name is shown to students only and the course label to tutors only. The dot
        // separator appears only when both are visible.
        tvFacultyName.visibility = ViewUtils.toVisibility(userType != null && userType == UserRole.STUDENT.value)
        tvInCourseLabel.visibility = ViewUtils.toVisibility(
            userType != null && userType == UserRole.TUTOR.value
        )
        ivDot.visibility = ViewUtils.toVisibility(tvFacultyName.visibility == View.VISIBLE && tvInCourseLabel.visibility == View.VISIBLE)
        val liveCard1 = item.liveCard
        if (liveCard1 != null) {
            val cta = liveCard1.cta
            if (cta != null) {
                tvGoLive.text = cta.text
            }
        }

        // With no scheduleTime, all timing labels keep their layout defaults and no coroutines
        // start.
        if (item.scheduleTime != null) {
            val liveTime = item.scheduleTime!!.toLong()
            val dateString = DateTimeUtils.formatMillisWithPattern(liveTime, DateTimeUtils.DATE_FORMAT)
            val timeString = DateTimeUtils.formatMillisWithPattern(liveTime, DateTimeUtils.TIME_FORMAT)
            viewUpcoming.text = String.format(
                context.getString(R.string.comma_separated_full_date_time),
                dateString,
                timeString
            )

            val currentTime = Calendar.getInstance().timeInMillis
            // A positive value means the class is in the future. For example, a class 10 minutes
            // away gives 600000 ms.
            var diffTime = liveTime - currentTime

            // Milliseconds left until the edit deadline. This is 0 when the model has no
            // maxEditTime and negative once the deadline has passed.
            val maxEditTime = item.maxEditTime?.minus(currentTime) ?: 0L
            // The schedule and trial labels are driven by time only in the regular variant.
            if (!isTrialVisible) {
                tvScheduleLabel.visibility = ViewUtils.toVisibility(diffTime > 0)
                tvTrialLabel.visibility = ViewUtils.toVisibility(ViewUtils.isTrue(item.isTrial))
            }
            // The live-now label and the join button both appear once the start time has been
            // reached.
            llLiveNowLabel.visibility = ViewUtils.toVisibility(diffTime <= 0)
            tvGoLive.visibility = ViewUtils.toVisibility(diffTime <= 0)
            // Managers keep the join button only when the model marks them as the assignee.
            if (canManage && tvGoLive.visibility == View.VISIBLE) {
                if (!ViewUtils.isTrue(item.isAssignee)) {
                    tvGoLive.visibility = View.GONE
                }
            }
            // When a manager can still join, the assignee row takes the place of the date text.
            if (tvGoLive.visibility == View.VISIBLE && canManage) {
                tvUpcomingAssignee.visibility = View.VISIBLE
                viewUpcoming.visibility = View.GONE
            }

            // Guests get static cards with no countdown coroutines.
            if (userType != UserRole.GUEST.value) {
                try {
                    // Clamping keeps the value passed on positive. A class that has already
                    // started passes 1 ms, which is under the threshold, so its countdown is still
                    // launched.
                    if (diffTime <= 0L) {
                        diffTime = 1L
                    }
                    // The start countdown only runs for classes starting within 30 minutes
                    if (diffTime < 30 * 60 * 1000) {
                        // A class 20 minutes away (1200000 ms, under 1800000) launches here. A
                        // class 45 minutes away starts no countdown when the page is bound.
                        pageJobs.getOrPut(layout) { ArrayList() }.add(lifeCycleScope.launch {
                            runCountdown(diffTime, llLiveNowLabel, tvScheduleLabel,
                                tvGoLive, this@UpcomingLiveClassesPagerAdapter, item, tvUpcomingAssignee, viewUpcoming)
                        })
                    }
                    // The edit countdown is launched for every non-guest page with a schedule
                    // time, including when maxEditTime is 0 or negative.
                    pageJobs.getOrPut(layout) { ArrayList() }.add(lifeCycleScope.launch {
                        runMaxEditCountdown(ivUpcomingMenu, item, maxEditTime, tvGoLive,
                            this@UpcomingLiveClassesPagerAdapter)
                    })
                } catch (e: Exception) {
                    // A failure is only logged. The page is still added and returned below.
                    ErrorLogger.logError(e)
                }
            }
        }

        // The emblem icon is loaded onto whichever date view the chosen variant uses.
        item.emblem?.let { emblem ->
            ImageUtils.loadIconWithSize(
                viewUpcoming,
                emblem.iconUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_clock),
                ViewUtils.dpToPx(14, context)
            )
        }
        // Emblems 1 to 3 style their label only if it is visible at this point. A label made
        // visible later by a countdown keeps its layout text and colours.
        item.emblem1?.let { emblem ->
            if (llLiveNowLabel.visibility == View.VISIBLE) {
                tvLiveNowLabel.text = emblem.text
                ImageUtils.setTextColorFromString(
                    tvLiveNowLabel,
                    emblem.color,
                    ImageUtils.resolveColor(context, co.stan.xxnzg.R.color.white)
                )
                applyBackgroundColor(emblem.bgColor, llLiveNowLabel)
            }
        }
        item.emblem2?.let { emblem ->
            if (tvScheduleLabel.visibility == View.VISIBLE) {
                tvScheduleLabel.text = emblem.text
                ImageUtils.setTextColorFromString(
                    tvScheduleLabel,
                    emblem.color,
                    ImageUtils.resolveColor(context, R.color.gray_deep_dark)
                )
                applyBackgroundColor(emblem.bgColor, tvScheduleLabel)
            }
        }
        item.emblem3?.let { emblem ->
            if (tvTrialLabel.visibility == View.VISIBLE) {
                tvTrialLabel.text = emblem.text
                ImageUtils.setTextColorFromString(
                    tvTrialLabel,
                    emblem.color,
                    ImageUtils.resolveColor(context, co.stan.xxnzg.R.color.white)
                )
                applyBackgroundColor(emblem.bgColor, tvTrialLabel)
            }
        }
        // For managers, emblem4 shows the assignee row whatever the timing state.
        item.emblem4?.let { emblem ->
            if (canManage) {
                tvUpcomingAssignee.visibility = View.VISIBLE
                tvUpcomingAssignee.text = emblem.text
                ImageUtils.setTextColorFromString(
                    tvUpcomingAssignee,
                    emblem.color,
                    ImageUtils.resolveColor(context, co.stan.xxnzg.R.color.black)
                )
                ImageUtils.loadIconWithSize(
                    tvUpcomingAssignee,
                    emblem.iconUrl,
                    ContextCompat.getDrawable(context, R.drawable.ic_user_vector),
                    ViewUtils.dpToPx(14, context)
                )
            }
        }

        // The view returned must be the one added, because isViewFromObject matches pages by
        // equality with it.
        container.addView(layout)
        return layout
    }

    /**
     * Tints the view's existing background drawable. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, and that exception is not caught
     * here.
     */
    fun applyBackgroundColor(bgColor: String?, layout: View) {
        if (ViewUtils.isNotNullOrEmpty(bgColor))
            ImageUtils.tintDrawable(layout.background, Color.parseColor(bgColor)
            )
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * -2 is PagerAdapter.POSITION_NONE, so no page is ever kept across a data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    /**
     * Each callback receives the model re-read from the list and the position captured when the
     * page was built.
     */
    interface UpcomingLiveClassListener {
        fun onEditClicked(item: UpcomingLiveClassModel, position: Int)
        fun onMenuClicked(item: UpcomingLiveClassModel, position: Int)
        fun onJoinClicked(item: UpcomingLiveClassModel, position: Int)
    }
}
