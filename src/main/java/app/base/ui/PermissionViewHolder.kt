package app.base.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/** A list row that can tell the user something (a toast) from its own context. */
open class PermissionViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Tells the user something that needs acknowledging: a dialog with an OK button. */
    open fun showDialogMessage(message: String?) {
        if (!message.isNullOrEmpty()) androidx.appcompat.app.AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Called after the row refused an input; rows that hold state override it. */
    open fun onPermissionsChanged() {}
}
