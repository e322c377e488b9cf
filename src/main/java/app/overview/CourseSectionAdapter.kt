/*
 * Shows a vertical list of course sections, each with a header, an optional View All link and its
 * own horizontal list of courses. Courses load lazily. Binding a section that is not loaded asks
 * the CourseSectionListener to fetch it by URL, and the caller hands the result back through
 * updateSectionCourses. Course taps from every inner CourseListAdapter come back here and go on to
 * the same listener. All inner lists share one RecycledViewPool, so their item views can be reused
 * across sections.
 */
package app.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseFooterModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.stan.xxnzg.R
import app.common.utils.DeeplinkNavigator
import app.ui.binding.StoreFooterBinding
import java.util.ArrayList

class CourseSectionAdapter(private var list: ArrayList<CourseFooterModel>,
                           private var listner: CourseSectionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CourseListAdapter.OnCourseClickListener {

    private val sharedPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding : StoreFooterBinding = StoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CourseSectionViewHolder
        println(list[position].title)
        holder.coursesView.let { rv ->
            val layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            /* Number of items calculated to be prefetched in advance */
            layoutManager.initialPrefetchItemCount = 4
            rv.layoutManager = layoutManager
            // A new layout manager and a new CourseListAdapter are built on every bind, with this
            // adapter as the click listener, so the inner list reflects the section's current
            // courses.
            val adapter = CourseListAdapter(holder.itemView.context, list[position].list, this)
            rv.adapter = adapter
            rv.setRecycledViewPool(sharedPool)
        }
        // View All shows only when four things hold: the section has a viewAll, that viewAll has a
        // deeplink, the courses are loaded, and there are more than limitingFactor courses. With
        // limitingFactor 10, 12 courses show the link and 10 hide it. The text falls back to the
        // view_all string when viewAll.text is null or empty.
        if (list[position].viewAll != null && list[position].isListLoaded) {
            if (list[position].viewAll?.deeplink != null) {
                if (list[position].list.size > list[position].limitingFactor) {
                    holder.viewAllView.visibility = View.VISIBLE
                    holder.viewAllView.text = if (list[position].viewAll?.text.isNullOrEmpty()) ClassplusApplication.context.getString(R.string.view_all) else list[position].viewAll?.text

                } else {
                    holder.viewAllView.visibility = View.GONE
                }
            } else {
                holder.viewAllView.visibility = View.GONE
            }
        } else {
            holder.viewAllView.visibility = View.GONE
        }
        holder.viewAllView.setOnClickListener {
            if (list[position].viewAll?.deeplink != null) {
                list[position].viewAll?.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(holder.itemView.context, deeplink)
                }
            }
        }
        // Asks for courses on every bind while the section is unloaded, so a section whose load
        // never succeeds asks again each time it is rebound.
        if (!list[position].isListLoaded) listner.onLoadCourses(position, list[position].url)
        holder.headerView.text = list[position].title
        holder.headerView.visibility = View.VISIBLE;
        // A section with no courses hides its whole row, and this includes sections still waiting
        // for their load.
        if (list[position].list.isEmpty()) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Empties and refills the list passed to the constructor, so that list changes as well.
     */
    fun setSections(cardData: ArrayList<CourseFooterModel>) {
        list.clear()
        list.addAll(cardData)
        notifyDataSetChanged()
    }

    fun updateSectionCourses(position: Int, courseList: CourseListModel.CourseList) {
        // Inside apply, list and isListLoaded are the section's own fields, not the adapter's
        // section list. A null courses value leaves the section unloaded and skips the refresh.
        courseList.courses?.let {
            list[position].apply {
                isListLoaded = true
                list.clear()
                list.addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    inner class CourseSectionViewHolder(val binding : StoreFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        val headerView    = binding.tvHeader
        val viewAllView   = binding.tvViewAll
        val coursesView   = binding.rvCourse
    }

    /* Course interaction callback triggered when user selects a course from any section */
    override fun onCourseSelected(course: CourseBaseModel) {
        listner.onCourseSelected(course)
    }

    /* Template for sections to be driven by the callee
    * to load courses of specific position by using URL
     */
    interface CourseSectionListener {
        fun onLoadCourses(position: Int, url: String?)
        fun onCourseSelected(course: CourseBaseModel)
    }
}
