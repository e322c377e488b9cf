/*
 * Shows a list of permission entries as RecyclerView rows, each with the entry's text and an icon
 * for whether it is allowed. onCreateViewHolder inflates the row layout, and the inner holder
 * looks up its views once. onBindViewHolder then fills those views by position from the list
 * passed to the constructor.
 */
package app.faculty.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.faculty.FacultyPermissionTextModel
import co.stan.xxnzg.R

class FacultyPermissionAdapter(
    private var context: Context,
    private var permissionList: ArrayList<FacultyPermissionTextModel>
) : RecyclerView.Adapter<FacultyPermissionAdapter.PermissionViewHolder>() {

    private var adapterContext: Context = context
    /**
     * Created once from the constructor context and reused for every row inflation in
     * onCreateViewHolder.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.permissionText.text = permissionList[position].permissionText
        // Both branches set an image, so a recycled row never keeps the icon of the entry it
        // showed before.
        if (permissionList[position].isAllowed) {
            holder.checkIcon.setImageResource(R.drawable.ic_check_circle)
        } else holder.checkIcon.setImageResource(R.drawable.ic_close_cross_red_circle_24)
    }


    override fun getItemCount(): Int {
        return permissionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val layout = inflater!!.inflate(R.layout.item_store_faculty_permission, parent, false)
        return PermissionViewHolder(layout)
    }

    inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val checkIcon: ImageView = itemView.findViewById(R.id.iv_permissions_check)
        val permissionText: TextView = itemView.findViewById(R.id.tv_permission_text)
        private val permissionLayout: View = itemView.findViewById(R.id.ll_store_faculty_permission)
    }

}
