package app.common.utils

import android.content.res.Resources

/** Screen measures: dp to pixels on this device. */
object ScreenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
