package app.common.utils

/** Pixels of dp on this screen. */
fun dpToPx(dp: Float): Int = ViewUtils.dpToPx(dp)

/** The HMS chat panel names DateUtils3 DateTimeUtils. */
typealias DateTimeUtils = DateUtils3
