/*
 * Shows a caller-supplied list of validity plans, one row each, bound by
 * MultipleValidityViewHolder, which also gets the listener and the currency symbol. setPlans and
 * removePlan change that same list in place, so the caller's list changes with them.
 */
package app.course.validity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultipleValidityItemBinding
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.stan.xxnzg.R

/** The validity plans of a course, one row each; their edit and delete only for those who manage the course. */
class MultipleValidityAdapter(
    private val plans: ArrayList<MultipleValidityModel>,
    private val listener: MultipleValidityListener,
    private val currencySymbol: String,
    private val canManage: Boolean
) : RecyclerView.Adapter<MultipleValidityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MultipleValidityViewHolder(MultipleValidityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, currencySymbol)

    override fun onBindViewHolder(holder: MultipleValidityViewHolder, position: Int) {
        holder.bind(plans[position])
        // Both states are set on every bind, because a recycled row may still carry the other one.
        for (id in intArrayOf(R.id.tv_edit, R.id.tv_delete)) holder.itemView.findViewById<View>(id).visibility = if (canManage) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = plans.size

    fun setPlans(list: List<MultipleValidityModel>) {
        plans.clear()
        plans.addAll(list)
        notifyDataSetChanged()
    }

    fun removePlan(plan: MultipleValidityModel) {
        // The plan is found by equals. A plan not in the list is ignored, and only its first match
        // is removed.
        val index = plans.indexOf(plan)
        if (index < 0) return
        plans.removeAt(index)
        notifyItemRemoved(index)
    }
}
