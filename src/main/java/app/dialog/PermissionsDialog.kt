/*
 * Shows a dialog that lists permissions in a vertical RecyclerView under a title, with accept and
 * dismiss buttons. Each button notifies the optional listener and then closes the dialog.
 * @JvmOverloads gives Java callers constructors that leave off trailing defaults, such as an empty
 * title and an empty list.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.Permissions
import co.stan.xxnzg.R
import java.util.ArrayList

class PermissionsDialog @JvmOverloads constructor(
    context: Context,
    private var titleText: String = "",
    private var permissions: ArrayList<Permissions>? = arrayListOf(),
    private var listener: PermissionListener? = null,
    private val cancelable: Boolean = true
) : Dialog(context) {
    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var acceptButton: Button? = null
    private var permissionList: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionList = findViewById(R.id.rv_permission)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // This flag governs only Back and outside taps. Closing that way calls no listener method,
        // since only the dismiss button triggers onDismiss.
        setCancelable(cancelable)
        titleView?.text = titleText
        permissionList?.run {
            layoutManager = LinearLayoutManager(/* context = */ context)
            // The list is handed to the adapter as is, including a null.
            adapter = PermissionsAdapter(permissions)
        }
        dismissView?.setOnClickListener {
            listener?.onDismiss()
            dismiss()
        }
        acceptButton?.setOnClickListener {
            listener?.onAccept()
            dismiss()
        }
    }

    /**
     * onAccept and onDismiss each fire once per button tap, just before the dialog dismisses
     * itself.
     */
    interface PermissionListener {
        fun onAccept()
        fun onDismiss()
    }
}
