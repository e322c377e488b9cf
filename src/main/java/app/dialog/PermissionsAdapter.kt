/*
 * Binds a list of Permissions into rows that each hold an icon, a title and a description. Each
 * row gets its icon from ErrorLogger.getPermissionDrawable, using the entry's permissionImage and
 * the row's context. A null list counts as empty, so no rows are bound.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import co.classplus.app.data.model.base.Permissions
import co.stan.xxnzg.R
import java.util.ArrayList

class PermissionsAdapter(
    var permissions: ArrayList<Permissions>? = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return permissions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val permission = permissions?.get(position)
        // The cast holds because onCreateViewHolder only ever builds PermissionViewHolder. A null
        // title or text leaves that view empty.
        holder as PermissionViewHolder
        holder.imageView.setImageDrawable(
            ErrorLogger.getPermissionDrawable(
                permission?.permissionImage,
                holder.itemView.context
            )
        )
        holder.titleView.text = permission?.permissionTitle
        holder.descriptionView.text = permission?.permissionText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies its layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_permmision, parent, false)
        return PermissionViewHolder(itemView)
    }

    inner class PermissionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_permissions)
        val titleView: TextView = itemView.findViewById(R.id.tv_permissions_title)
        val descriptionView: TextView = itemView.findViewById(R.id.tv_permissions_desc)
    }
}
