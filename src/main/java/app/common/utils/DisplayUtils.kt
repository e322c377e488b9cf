package app.common.utils

import utils.DimenUtils

/** Screen-size conversions for sizes set from code. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = DimenUtils.dp(dp)
}
