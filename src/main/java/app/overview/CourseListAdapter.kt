/*
 * Shows courses as cards with a thumbnail, a title and an optional colored tag label, and passes
 * taps to a listener. onCreateViewHolder always builds a CourseViewHolder, which records the
 * label's default colors and background from the layout. onBindViewHolder casts back to that
 * holder and either applies the tag's colors or restores those defaults, because holders are
 * reused across rows. Courses are read from the list by index.
 */
package app.overview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.utils.ViewUtils
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.stan.xxnzg.R

import java.util.ArrayList

class CourseListAdapter(
    var context: Context,
    var courses: ArrayList<CourseBaseModel>,
    var listener: OnCourseClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return courses.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CourseViewHolder.
        val cHolder = holder as CourseViewHolder
        val course = courses[position]

        ViewUtils.loadImage(cHolder.thumbnail, course.thumbnail, R.drawable.course_placeholder)
        cHolder.title.text = course.name
        // The label shows only when the tag exists and has non-empty text; otherwise the whole
        // container is hidden.
        if (course.tag != null && !TextUtils.isEmpty(course.tag?.text)) {
            cHolder.leftLabelContainer.visibility = View.VISIBLE
            cHolder.leftLabel.text = course.tag?.text
            if (!TextUtils.isEmpty(course.tag?.color))
                cHolder.leftLabel.setTextColor(Color.parseColor(course.tag?.color))
            else
                cHolder.leftLabel.setTextColor(cHolder.defaultLabelTextColors)
            if (!TextUtils.isEmpty(course.tag?.bgColor)) {
                cHolder.leftLabel.setBackgroundColor(Color.parseColor(course.tag?.bgColor))
                cHolder.leftLabelTriangle.setColorFilter(Color.parseColor(course.tag?.bgColor))
            } else {
                // A new drawable is built from the saved constant state, so each row gets its own
                // instance rather than a shared one.
                cHolder.leftLabel.background = cHolder.defaultLabelBackground?.newDrawable()
                cHolder.leftLabelTriangle.colorFilter = cHolder.defaultTriangleColorFilter
            }
        } else {
            cHolder.leftLabelContainer.visibility = View.GONE
        }

        // The listener gets the course at the index this row was bound with.
        holder.itemView.setOnClickListener {
            courses[position].let {
                listener.onCourseSelected(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_video_store_course_footer, parent, false)
        return CourseViewHolder(v)
    }


    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_course_cover)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        /**
         * These defaults are read once, when the holder is created and before any bind changes the
         * views, so later binds can return to them.
         */
        val defaultLabelTextColors = leftLabel.textColors
        val defaultLabelBackground = leftLabel.background?.constantState
        val defaultTriangleColorFilter = leftLabelTriangle.colorFilter
    }

    interface OnCourseClickListener {
        fun onCourseSelected(course: CourseBaseModel)
    }
}
