/*
 * Displays upcoming live classes as a RecyclerView list, with a day header above each new day,
 * live-now or scheduled labels, and actions that depend on the user role. updateUpcomingList fills
 * or replaces the one backing list and triggers a full rebind. onBindViewHolder then hands each
 * model to the holder's bind, which sets visibilities from the schedule time, the current clock,
 * the view mode and the user type. bind also reads the item before it to decide whether a day
 * header is shown, so list order sets the grouping. Click handlers look the model up again by
 * adapter position in the same list and pass it to UpcomingLiveClassListener.
 */
package app.upcomingclasses

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common.utils.ViewUtils
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import app.common.utils.UiUtils
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.stan.xxnzg.R

import java.util.ArrayList
import java.util.Calendar

/**
 * Callbacks go to sheetLiveListener; userType is compared only with
 * TestConstants.UserRole.TUTOR.value, and isStudentView is fixed for the adapter, so every row
 * follows the same student or non-student rules.
 */
class UpcomingLiveClassesListAdapter(
    private var sheetLiveListener: UpcomingLiveClassListener,
    val userType: Int?,
    val isStudentView: Boolean,
) : RecyclerView.Adapter<UpcomingLiveClassesListAdapter.UpcomingLiveClassViewHolder>() {

    /**
     * Shared by bind and the click handlers through adapter positions; it starts empty and is
     * changed only by updateUpcomingList.
     */
    private var upcomingLiveClasses = ArrayList<UpcomingLiveClassModel>(0)

    // Day text used to decide whether a date header is shown above an item
    private fun formatDate(timeMillis: Long): String? {
        // Headers are decided by comparing these formatted strings, so two times share a header
        // exactly when their DATE_FORMAT text matches.
        return DateTimeUtils.formatMillisWithPattern(timeMillis, DateTimeUtils.DATE_FORMAT)
    }

    override fun onBindViewHolder(holder: UpcomingLiveClassViewHolder, position: Int) {
        holder.bind(upcomingLiveClasses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingLiveClassViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return UpcomingLiveClassViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.listitem_bottom_sheet_upcoming_live_classes_new,
                parent,
                false
            )
        )
    }

    /**
     * Sets the row's top and bottom margins and the card's top margin, converting dp to px. The
     * casts require the row root to sit directly in the RecyclerView and the card in a
     * LinearLayout. bind calls this on both header branches so a recycled row never keeps old
     * margins.
     */
    private fun applyCardMargins(
        view: View,
        containerView: LinearLayout,
        cardView: CardView,
        topMarginDp: Int,
        cardMarginDp: Int,
        bottomMarginDp: Int,
    ) {
        val containerLayoutParams = containerView.layoutParams as RecyclerView.LayoutParams
        containerLayoutParams.setMargins(
            0,
            ViewUtils.dpToPx(topMarginDp, view.context),
            0,
            ViewUtils.dpToPx(bottomMarginDp, view.context)
        )
        // Reassigning the params object makes the view request a new layout with the changed
        // margins.
        containerView.layoutParams = containerLayoutParams

        val cardLayoutParams = cardView.layoutParams as LinearLayout.LayoutParams
        cardLayoutParams.setMargins(0, ViewUtils.dpToPx(cardMarginDp, view.context), 0, 0)
        cardView.layoutParams = cardLayoutParams
    }

    private fun tintBackground(colorCode: String?, view: View) {
        // The tint is applied only to a non-null colour that passes isValidString; otherwise the
        // background is left as it is.
        if (colorCode != null && ViewUtils.isValidString(colorCode)) {
            UiUtils.tintDrawable(view.background, Color.parseColor(colorCode))
        }
    }

    override fun getItemCount(): Int = upcomingLiveClasses.size

    /**
     * With isForReset true the list is replaced; with false the new items are appended, e.g. 3
     * rows plus 2 gives 5.
     */
    fun updateUpcomingList(
        isForReset: Boolean,
        upcomingLiveClassModelList: ArrayList<UpcomingLiveClassModel>,
    ) {
        if (isForReset) {
            upcomingLiveClasses.clear()
        }
        upcomingLiveClasses.addAll(upcomingLiveClassModelList)
        // A full refresh is used because a row's header and bottom margin depend on its neighbour
        // and on the last index, which both change when items are added.
        notifyDataSetChanged()
    }

    /**
     * The position passed to each callback is the row's absolute adapter position at click time.
     */
    interface UpcomingLiveClassListener {
        fun onEditClicked(upcomingLiveClassModel: UpcomingLiveClassModel, position: Int)
        fun onGoLiveClicked(upcomingLiveClassModel: UpcomingLiveClassModel, position: Int)
        fun showDotMenu(view: View, upcomingLiveClassModel: UpcomingLiveClassModel, position: Int)
    }


    /**
     * Views are looked up once per holder; the card and go-live listeners are set once in init,
     * while the menu listener is set on every bind.
     */
    inner class UpcomingLiveClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llUpcomingView: LinearLayout = itemView.findViewById(R.id.ll_upcoming_view)
        private val tvUpcomingTitle: TextView = itemView.findViewById(R.id.tv_upcoming_live_title)
        private val tvUpcomingSheetDate: TextView =
            itemView.findViewById(R.id.tv_upcoming_live_sheet_date)
        private val tvUpcomingDate: TextView = itemView.findViewById(R.id.tv_upcoming_live_date)
        private val tvUpcomingGoLive: TextView = itemView.findViewById(R.id.tv_upcoming_go_live)
        private val cardUpcoming: CardView = itemView.findViewById(R.id.card_upcoming)
        private val tvScheduleLabel: TextView = itemView.findViewById(R.id.tv_schedule_label)
        private val llLiveNowLabel: LinearLayout = itemView.findViewById(R.id.ll_live_now_label)
        private val tvLiveNowLabel: TextView = itemView.findViewById(R.id.tv_live_now_label)
        private val ivLiveNowPlay: ImageView = itemView.findViewById(R.id.iv_live_now_play)
        private val tvTrialLabel: TextView = itemView.findViewById(R.id.tv_trial_label)
        private val tvFacultyName: TextView = itemView.findViewById(R.id.tv_faculty_name)
        private val ivDot: ImageView = itemView.findViewById(R.id.iv_dot)
        private val tvInCourseLabel: TextView = itemView.findViewById(R.id.tv_in_course_label)
        private val ivUpcomingMenu: ImageView = itemView.findViewById(R.id.iv_upcoming_menu)
        private val tvUpcomingAssignee: TextView = itemView.findViewById(R.id.tv_upcoming_assignee)

        init {
            cardUpcoming.setOnClickListener {
                onCardClick(it)
            }

            tvUpcomingGoLive.setOnClickListener {
                onGoLiveClick(it)
            }
        }

        private fun onCardClick(view: View) {
            // NO_POSITION occurs while the row is being removed or the adapter is updating; the
            // early return keeps a -1 index out of the list lookup.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val upcomingLiveClassModel = upcomingLiveClasses[absoluteAdapterPosition]
            // Only tutors can open edit; for other roles a card tap does nothing. The when checks
            // in order: trial shows a toast, a started class (go-live visible from the last bind)
            // does nothing, student view needs upcomingDotMenu.canEdit, and otherwise
            // metadata.canEdit is needed.
            if (userType == TestConstants.UserRole.TUTOR.value) {
                when {
                    ViewUtils.isTrue(upcomingLiveClassModel.isTrial) -> Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.trial_class_not_editable_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    tvUpcomingGoLive.visibility == View.VISIBLE -> {
                        // not editable while the go-live button is shown
                    }
                    isStudentView -> if (upcomingLiveClassModel.upcomingDotMenu != null && ViewUtils.isTrue(upcomingLiveClassModel.upcomingDotMenu?.canEdit))
                        sheetLiveListener.onEditClicked(upcomingLiveClassModel, absoluteAdapterPosition)
                    else -> upcomingLiveClassModel.metadata?.let {
                        if (ViewUtils.isTrue(it.canEdit)) sheetLiveListener.onEditClicked(
                            upcomingLiveClassModel,
                            absoluteAdapterPosition
                        )
                    }
                }
            }
        }

        private fun onGoLiveClick(view: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            sheetLiveListener.onGoLiveClicked(upcomingLiveClasses[absoluteAdapterPosition], absoluteAdapterPosition)
        }

        private fun onMenuClick(view: View) {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // The menu icon is passed as the popup anchor along with the model.
            sheetLiveListener.showDotMenu(ivUpcomingMenu, upcomingLiveClasses[absoluteAdapterPosition], absoluteAdapterPosition)
        }

        fun bind(upcomingLiveClassModel: UpcomingLiveClassModel) {
            // The clock is read once per bind, so a row's live or scheduled state stays as it is
            // until the row is bound again.
            val timeInMillis = Calendar.getInstance().timeInMillis
            tvUpcomingTitle.text = upcomingLiveClassModel.title
            tvInCourseLabel.text = upcomingLiveClassModel.courseText

            // The faculty name comes from liveCard.text2 and is shown only outside student view.
            if (!isStudentView) {
                tvFacultyName.visibility = View.VISIBLE
                tvFacultyName.text = upcomingLiveClassModel.liveCard?.text2
            }

            tvInCourseLabel.visibility = ViewUtils.toVisibility(userType == TestConstants.UserRole.TUTOR.value)

            // The dot separator appears only when both the faculty name and the course label are
            // visible.
            ivDot.visibility = ViewUtils.toVisibility(
                tvFacultyName.visibility == View.VISIBLE && tvInCourseLabel.visibility == View.VISIBLE
            )

            // The menu needs dot-menu data; for a started class in student view it can be hidden
            // again further down.
            ivUpcomingMenu.visibility = ViewUtils.toVisibility(upcomingLiveClassModel.upcomingDotMenu != null)
            ivUpcomingMenu.setOnClickListener { onMenuClick(it) }

            // With a null scheduleTime this whole block is skipped, so the time, header, labels
            // and go-live visibility are left as they were.
            upcomingLiveClassModel.scheduleTime?.let { scheduleTime ->
                tvUpcomingDate.text = DateTimeUtils.formatMillisWithPattern(scheduleTime, DateTimeUtils.TIME_FORMAT)

                val currentDateText = formatDate(scheduleTime)
                // The first row, or a row whose predecessor has no scheduleTime, gets an empty
                // previous text and so always shows a header. Example: rows at 10:00 and 15:00 on
                // the same day hide the second header, and a row on the next day shows one.
                val previousDateText = if (absoluteAdapterPosition != 0) {
                    upcomingLiveClasses[absoluteAdapterPosition - 1].scheduleTime?.let { formatDate(it) }
                        ?: ""
                } else {
                    ""
                }

                tvUpcomingSheetDate.visibility = ViewUtils.toVisibility(previousDateText.isEmpty() ||
                        previousDateText != currentDateText)

                if (tvUpcomingSheetDate.visibility == View.VISIBLE) {
                    // The header shows the two-digit day number on one line and the short month
                    // name on the next.
                    tvUpcomingSheetDate.text = String.format(
                        "%s\n%s",
                        DateTimeUtils.formatMillisWithPattern(scheduleTime, "dd"),
                        DateTimeUtils.formatMillisWithPattern(scheduleTime, "MMM")
                    )

                    // Only a headed last row gets a 54dp bottom margin, e.g. position 4 of 5
                    // items; every other headed row gets 0.
                    val bottomMarginDp = if (absoluteAdapterPosition == upcomingLiveClasses.size - 1) {
                        54
                    } else {
                        0
                    }

                    // A row that starts a day gets 24dp of space above its group with the card
                    // flush; rows continuing the same day instead get 8dp above the card.
                    applyCardMargins(
                        itemView,
                        llUpcomingView,
                        cardUpcoming,
                        24,
                        0,
                        bottomMarginDp
                    )
                } else {
                    applyCardMargins(
                        itemView,
                        llUpcomingView,
                        cardUpcoming,
                        0,
                        8,
                        0
                    )
                }

                // A positive timeDiff means the class is still ahead, e.g. 60000 ms away shows the
                // scheduled label, while zero or less shows the live-now label and go-live button.
                // A missing maxEditTime gives maxEditDiff 0, which still passes the >= 0 check
                // below.
                val timeDiff = scheduleTime - timeInMillis
                val maxEditDiff = upcomingLiveClassModel.maxEditTime?.let { it - timeInMillis } ?: 0L

                tvScheduleLabel.visibility = ViewUtils.toVisibility(timeDiff > 0)
                llLiveNowLabel.visibility = ViewUtils.toVisibility(timeDiff <= 0)
                tvUpcomingGoLive.visibility = ViewUtils.toVisibility(timeDiff <= 0)
                tvTrialLabel.visibility = ViewUtils.toVisibility(ViewUtils.isTrue(upcomingLiveClassModel.isTrial))
                // A recycled row may have hidden the date, or shown the assignee, for a started class.
                tvUpcomingDate.visibility = View.VISIBLE
                if (isStudentView) tvUpcomingAssignee.visibility = View.GONE

                // For a started class in student view the assignee replaces the time. The menu
                // stays only while maxEditTime has not passed (e.g. five minutes past gives a
                // negative diff and hides it), and go-live stays only when isAssignee is true.
                if (tvUpcomingGoLive.visibility == View.VISIBLE && isStudentView) {
                    tvUpcomingAssignee.visibility = View.VISIBLE
                    tvUpcomingDate.visibility = View.GONE
                    ivUpcomingMenu.visibility = ViewUtils.toVisibility(maxEditDiff >= 0 &&
                            upcomingLiveClassModel.upcomingDotMenu != null)
                    if (!ViewUtils.isTrue(upcomingLiveClassModel.isAssignee)) tvUpcomingGoLive.visibility = View.GONE
                }
            }

            // The emblem icon goes on the time text at 14dp, with ic_clock as the fallback
            // drawable, and only while the time is shown.
            upcomingLiveClassModel.emblem?.let {
                if (tvUpcomingDate.visibility == View.VISIBLE) {
                    UiUtils.loadIcon(
                        tvUpcomingDate,
                        it.iconUrl,
                        ContextCompat.getDrawable(itemView.context,
                            R.drawable.ic_clock
                        ),
                        ViewUtils.dpToPx(14, itemView.context)
                    )
                }
            }

            // Each emblem is applied only when its label is visible; the live-now text falls back
            // to white and its background is tinted from bgColor.
            upcomingLiveClassModel.emblem1?.let { emblem1 ->
                if (llLiveNowLabel.visibility == View.VISIBLE) {
                    tvLiveNowLabel.text = emblem1.text
                    UiUtils.setColorOrDefault(
                        tvLiveNowLabel,
                        emblem1.color,
                        UiUtils.getColor(itemView.context, R.color.white)
                    )
                    tintBackground(emblem1.bgColor, llLiveNowLabel)
                }
            }

            // The scheduled label falls back to gray_deep_dark text.
            upcomingLiveClassModel.emblem2?.let { emblem2 ->
                if (tvScheduleLabel.visibility == View.VISIBLE) {
                    tvScheduleLabel.text = emblem2.text
                    UiUtils.setColorOrDefault(
                        tvScheduleLabel,
                        emblem2.color,
                        UiUtils.getColor(itemView.context, R.color.gray_deep_dark)
                    )
                    tintBackground(emblem2.bgColor, tvScheduleLabel)
                }
            }

            // The trial label falls back to white text.
            upcomingLiveClassModel.emblem3?.let { emblem3 ->
                if (tvTrialLabel.visibility == View.VISIBLE) {
                    tvTrialLabel.text = emblem3.text
                    UiUtils.setColorOrDefault(
                        tvTrialLabel,
                        emblem3.color,
                        UiUtils.getColor(itemView.context, R.color.white)
                    )
                    tintBackground(emblem3.bgColor, tvTrialLabel)
                }
            }

            // The CTA text is set even when the go-live button is hidden.
            upcomingLiveClassModel.liveCard?.cta?.let {
                tvUpcomingGoLive.text = it.text
            }

            // In student view emblem4 shows the assignee whether or not the class has started,
            // overriding the earlier GONE for upcoming classes; its fallback colour is black and
            // its fallback icon is ic_user_vector.
            upcomingLiveClassModel.emblem4?.let { emblem4 ->
                if (isStudentView) {
                    tvUpcomingAssignee.visibility = View.VISIBLE
                    tvUpcomingAssignee.text = emblem4.text
                    UiUtils.setColorOrDefault(
                        tvUpcomingAssignee,
                        emblem4.color,
                        UiUtils.getColor(itemView.context, R.color.black)
                    )
                    UiUtils.loadIcon(
                        tvUpcomingAssignee,
                        emblem4.iconUrl,
                        ContextCompat.getDrawable(itemView.context,
                            R.drawable.ic_user_vector
                        ),
                        ViewUtils.dpToPx(14, itemView.context)
                    )
                }
            }
        }

    }

}
