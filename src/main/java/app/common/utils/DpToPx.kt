package app.common.utils

/** Pixels of dp on this screen. */
fun dpToPx(dp: Float): Int = ViewUtils.dpToPx(dp)
