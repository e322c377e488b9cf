package app.common.utils

import android.app.AlertDialog
import android.content.Context

/** Shows an error text that the user reads and dismisses (a list of what went wrong). */
fun Context.showErrorLog(message: String) {
    AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
