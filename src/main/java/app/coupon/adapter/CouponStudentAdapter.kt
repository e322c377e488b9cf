/*
 * Shows a list of UsersModel entries as rows with a name, a number and an avatar built from the
 * photo and name. The list can grow through addItems or be swapped through replaceItems, and both
 * redraw every row with notifyDataSetChanged. Each bind looks up the row's views again and fills
 * them from one entry.
 */
package app.coupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import co.classplus.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.stan.xxnzg.R

class CouponStudentAdapter(var context: Context) : RecyclerView.Adapter<CouponStudentAdapter.CouponStudentViewHolder>() {
    var items: ArrayList<UsersModel> = arrayListOf()

    /**
     * A null argument is ignored and causes no refresh; otherwise the new entries go after the
     * current ones and the whole list is redrawn, not just the added range.
     */
    fun addItems(items: ArrayList<UsersModel>?) {
        if (items != null) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun replaceItems(items: ArrayList<UsersModel>?) {
        if (items != null) {
            // The adapter now holds the caller's list object itself, so later edits the caller
            // makes to that list show up on the next bind.
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponStudentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.coupon_studentlist_item, parent, false)
        return CouponStudentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CouponStudentViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class CouponStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(studentDetails: UsersModel) {
            val ivPhoto = itemView.findViewById<ImageView>(R.id.iv_photo)
            val tvName = itemView.findViewById<TextView>(R.id.name)
            val tvNumber = itemView.findViewById<TextView>(R.id.number)
            tvName.text = studentDetails.name
            tvNumber.text = studentDetails.number.toString()
            // The photo and name are both handed to ViewUtils.setImageOrInitials, which fills the
            // avatar view.
            ViewUtils.setImageOrInitials(ivPhoto, studentDetails.photo, studentDetails.name)
        }
    }
}
