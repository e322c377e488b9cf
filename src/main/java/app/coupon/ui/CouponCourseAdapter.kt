/*
 * Shows a list of courses in a RecyclerView, each row with thumbnail, name, creator, original
 * price, discounted price and percentage off. Callers fill the list through setCourses or
 * addCourses, and both redraw the whole list. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the course at that position to CourseViewHolder.bind. bind looks up the
 * row's views and formats the prices, using the adapter's context for strings.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.stan.xxnzg.R
import app.common.utils.ShareHelper
import app.common.utils.ViewUtils

class CouponCourseAdapter(var context:Context) : RecyclerView.Adapter<CouponCourseAdapter.CourseViewHolder>() {
    /**
     * Backing list. setCourses stores the caller's list object itself, so later addCourses calls
     * append into that same object.
     */
    private var  courses = arrayListOf<CoursesModel>()

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courses[position]
        holder.bind(course)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.coupon_course_selected_item, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * A null argument is ignored and leaves the current rows unchanged.
     */
    fun setCourses(courses: ArrayList<CoursesModel>?) {
        if (courses != null) {
            this.courses = courses
            notifyDataSetChanged()
        }

    }

    /**
     * Appends after the existing rows and ignores null. The whole list is redrawn, not just the
     * inserted range.
     */
    fun addCourses(courses: ArrayList<CoursesModel>?) {
        if (courses != null) {
            this.courses.addAll(courses)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up by id on every bind instead of being kept in the holder.
         */
        @SuppressLint("SetTextI18n")
        fun bind(courseDetails: CoursesModel) {
            val imgThumbnail = itemView.findViewById<ImageView>(R.id.img_Thumbnail)
            val heading = itemView.findViewById<TextView>(R.id.heading)
            val tvSubHeading = itemView.findViewById<TextView>(R.id.tv_subheading)
            val tvDiscPrice = itemView.findViewById<TextView>(R.id.tv_disc_price_text)
            val tvStrikedPrice = itemView.findViewById<TextView>(R.id.tv_striked_price_text)
            val tvOffPercent = itemView.findViewById<TextView>(R.id.tv_off_percent_text)

            heading.text = courseDetails.name
            val createdByText = context.getString(R.string.created_by) + (courseDetails.createdBy?.name ?: "")
            tvSubHeading.text = createdByText
            val sPrice = ShareHelper.getInstance3().formatPrice(courseDetails.price.toString())
            // The discounted price is price minus discount: price 500 with discount 100 gives 400
            // here, while 500 goes to the struck-through view.
            val dPrice = ShareHelper.getInstance3().formatPrice((courseDetails.price - courseDetails.discount).toString())
            tvStrikedPrice.text = sPrice
            // With no discount the percentage view is hidden. The strike flag is set and then
            // cleared, so a recycled row that was struck earlier shows plain text.
            if (courseDetails.discount == 0f) {
                tvOffPercent.visibility = View.GONE
                tvStrikedPrice.paintFlags = tvStrikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvStrikedPrice.paintFlags = tvStrikedPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                // Re-shows views that a recycled row may have hidden when it last bound a course
                // without a discount.
                tvStrikedPrice.visibility = View.VISIBLE
                tvOffPercent.visibility = View.VISIBLE
                tvStrikedPrice.paintFlags = tvStrikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val disc = (courseDetails.price - courseDetails.discount)
            }
            tvDiscPrice.text = dPrice
            // The percentage is computed and set in both branches, even when its view is hidden.
            // For example, 100 off 500 gives "20.0" followed by the percent_off string.
            val percentOff = (courseDetails.discount/courseDetails.price)*100
            val discString = String.format("%.1f", percentOff)
            tvOffPercent.text = discString+ context.getString(R.string.percent_off)
            // The thumbnail is loaded with the default course placeholder drawable passed along.
            ViewUtils.loadImage(imgThumbnail, courseDetails.thumbnail,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course))

        }
    }
}
