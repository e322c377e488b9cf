/*
 * Shows a student's assignments in a RecyclerView under one header row, so adapter position 0 is
 * the header and position n shows items[n - 1]. setItems and clearItems replace the list and
 * redraw every row, setLoading redraws only the header, and setCallback registers the receiver for
 * taps on assignment rows. AssignmentViewHolder does the binding: the header gets the filter click
 * lambda, the item count and the loader flag, and each other row gets one AssignmentModel plus a
 * tap handler.
 */
package app.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.stan.xxnzg.R

/**
 * clickListener is handed to the header on every bind and runs when its filter area is tapped.
 */
class AssignmentAdapter(private val clickListener: (Unit) -> Unit) : RecyclerView.Adapter<AssignmentViewHolder>() {

    private var callback: AssignmentClickListener? = null
    private var showLoader = false
    private var items = ArrayList<AssignmentModel>(0)

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        // With an empty list the header row is not bound at all.
        if (position == 0) {
            if (items.isNotEmpty()) {
                holder.bindHeader(clickListener, items.size, showLoader)
            }
        } else {
            val adjustedPosition = position - 1
            if (adjustedPosition >= 0 && adjustedPosition < items.size) {
                holder.bindAssignment(items[adjustedPosition])

                holder.itemView.setOnClickListener {
                    // Rows in the upcoming category only show a toast; any other category goes to
                    // the callback, and nothing happens when no callback is set.
                    if (items[position - 1].category != "upcoming") {
                        callback?.onAssignmentClicked(items[position - 1])
                        trackEvent(holder.itemView.context, "Profile_Assignment_Click")
                    } else {
                        Toast.makeText(holder.itemView.context, R.string.Assignment_not_started, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    private fun trackEvent(context: Context, eventTag: String) {
        // Currently a no-op
    }
    fun setLoading(loading: Boolean) {
        showLoader = loading
        notifyItemChanged(0)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.fragment_assignment_profile_header, parent, false)
            return AssignmentViewHolder(v)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_student_profile_assignment_item, parent, false)
        return AssignmentViewHolder(v)
    }

    /**
     * Each position becomes its own view type, and onCreateViewHolder maps only type 0 to the
     * header layout; every other type inflates the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setCallback(callback: AssignmentClickListener) {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still yields a count of 1.
        return items.size + 1
    }

    fun setItems(list: ArrayList<AssignmentModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    interface AssignmentClickListener {
        fun onAssignmentClicked(assignment: AssignmentModel)
    }
}
