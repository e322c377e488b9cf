package app.common.utils

import android.util.Log

/** Debug logging under the caller's tag; every name the callers use writes to logcat. */
object Logger {
    @JvmStatic fun d(tag: String?, message: String?) { Log.d(tag ?: "", message ?: "") }
    @JvmStatic fun debug(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun logDebug(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun log(tag: String?, message: String?) = d(tag, message)
    @JvmStatic fun info(tag: String?, message: String?) { Log.i(tag ?: "", message ?: "") }
    @JvmStatic fun e(tag: String?, message: String?) { Log.e(tag ?: "", message ?: "") }
}
