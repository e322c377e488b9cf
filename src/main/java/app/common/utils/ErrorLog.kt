package app.common.utils

import android.app.AlertDialog
import android.content.Context

/** The error log last shown: a screen that closes on its own waits while it shows. */
var shownErrorLog: AlertDialog? = null

/** Shows an error text that the user reads and dismisses (a list of what went wrong). */
fun Context.showErrorLog(message: String) {
    shownErrorLog = AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { shownErrorLog = null }.show()
}
