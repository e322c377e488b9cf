package utils

import android.content.res.Resources

/** Density conversions for sizes set from code. */
object DimenUtils {
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()
}
