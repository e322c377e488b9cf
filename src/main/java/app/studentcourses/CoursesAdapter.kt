/*
 * Renders a student's courses as rows with a thumbnail, a name, optional enrollment and expiry
 * dates and an options icon, and forwards taps to a CourseItemListener. Date strings are parsed
 * with a fixed timestamp pattern and shown in DateTimeUtils.DATE_FORMAT. The list is a mutable
 * ArrayList that updateCourses refills in place before a full redraw.
 */
package app.studentcourses

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.stan.xxnzg.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CoursesAdapter(
    var context: Context,
    courseList: ArrayList<CourseModel>,
    var onCourseClickListener: CourseItemListener
) :
    RecyclerView.Adapter<CoursesAdapter.CourseViewHolder>() {

    /**
     * This holds the same ArrayList the caller passed in, not a copy, so updateCourses also
     * changes the caller's list. Being nullable, it makes getItemCount report 0 when unset.
     */
    var courseList: ArrayList<CourseModel>? = courseList
    private var inflater = LayoutInflater.from(context)
    /**
     * The pattern needs millisecond precision, so a string without the ".SSS" part throws on
     * parse. T and Z are matched as literal characters.
     */
    private var enrollmentDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var expiryDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var displayDateFormat = SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault())

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView
        val title: TextView
        val optionsIcon: ImageView
        val enrollDateLayout: LinearLayout
        val enrollDateValue: TextView
        val expiryDateLayout: LinearLayout
        val expiryDateValue: TextView

        // Views are looked up once per holder, so each bind only sets values.
        init {
            thumbnail = itemView.findViewById(R.id.iv_thumbnail)
            title = itemView.findViewById(R.id.tv_title)
            optionsIcon = itemView.findViewById(R.id.ivOptions)
            enrollDateLayout = itemView.findViewById(R.id.llEnrollDate)
            enrollDateValue = itemView.findViewById(R.id.tvEnrollDateValue)
            expiryDateLayout = itemView.findViewById(R.id.llExpiryDate)
            expiryDateValue = itemView.findViewById(R.id.tvExpiryDateValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(inflater.inflate(R.layout.layout_user_profile_course_item, parent, false))
    }

    override fun getItemCount(): Int = courseList?.size ?: 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list, so no bind
        // happens then.
        val course = courseList!![position]
        ViewUtils.loadImage(holder.thumbnail, course.thumbnail, R.drawable.course_placeholder)
        holder.title.text = course.name

        // An empty or null buyDate makes the row INVISIBLE rather than GONE, which keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(course.buyDate)) {
            holder.enrollDateLayout.visibility = View.VISIBLE
            // On a parse failure the stack trace is printed and enrollDateValue is cleared.
            try {
                val date: Date? = enrollmentDateFormat.parse(course.buyDate)
                holder.enrollDateValue.text = displayDateFormat.format(date)
            } catch (ex: Exception) { ex.printStackTrace(); holder.enrollDateValue.text = "" }
        } else {
            holder.enrollDateLayout.visibility = View.INVISIBLE
        }

        if (!TextUtils.isEmpty(course.expiresAt)) {
            holder.expiryDateLayout.visibility = View.VISIBLE
            try {
                val date: Date? = expiryDateFormat.parse(course.expiresAt)
                holder.expiryDateValue.text = displayDateFormat.format(date)
            } catch (ex: Exception) { ex.printStackTrace(); holder.expiryDateValue.text = "" }
        } else {
            holder.expiryDateLayout.visibility = View.INVISIBLE
        }

        // The listener is set again on every bind, so its closure captures the course at this
        // position.
        holder.itemView.setOnClickListener {
            trackEvent(holder.itemView.context, "ProfileIndvCourseClick")
            onCourseClickListener.onItemClick(course)
        }

        // The icon is shown only when hasPermission equals the YES value of TestConstants.YesNo.
        if (course.hasPermission == TestConstants.YesNo.YES.value) {
            holder.optionsIcon.visibility = View.VISIBLE
            holder.optionsIcon.setOnClickListener {
                trackEvent(holder.itemView.context, "ProfileMoreIconClick")
                onCourseClickListener.onMoreClick(course)
            }
        } else {
            holder.optionsIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * A null list is ignored and the current items stay. An empty list clears every row.
     */
    fun updateCourses(list: ArrayList<CourseModel>?) {
        if (list != null) {
            courseList?.clear()
            courseList?.addAll(list)
            notifyDataSetChanged()
        }
    }

    // Analytics hook; currently does nothing.
    fun trackEvent(context: Context, event: String) {}

    /**
     * onItemClick fires for a tap anywhere on the row, while onMoreClick fires only from the
     * options icon when permission allows it.
     */
    interface CourseItemListener {
        fun onMoreClick(course: CourseModel)
        fun onItemClick(course: CourseModel)
    }
}
