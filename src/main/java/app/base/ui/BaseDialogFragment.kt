/*
 * Gives dialogs one non-cancelable progress dialog, built on first use and reused by later
 * showLoading calls, plus a check of whether it is showing and short toasts. onDestroyView
 * dismisses a showing loader together with the dialog's view.
 */
package app.base.ui

import android.app.ProgressDialog
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import co.stan.xxnzg.R

/** The base of the app's dialogs and sheets: a loading indicator and toasts. */
abstract class BaseDialogFragment : DialogFragment() {

    private var progressDialog: ProgressDialog? = null

    open fun showLoading() {
        // Without an attached context nothing is shown and no dialog is built.
        val context = context ?: return
        if (progressDialog == null) progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            setMessage(getString(R.string.loading))
        }
        progressDialog?.show()
    }

    open fun hideLoading() {
        // Dismisses only a dialog that is showing; the built dialog is kept for the next
        // showLoading.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    open fun isLoading(): Boolean = progressDialog?.isShowing == true

    /** A short message to the user (a toast). */
    open fun showMessage(message: String?) = showToast(message)

    open fun showToast(message: String?) {
        // Null or empty messages, and calls made without a context, show nothing.
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
