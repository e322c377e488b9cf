package utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Fills a view's background with the colour: a shape keeps its form, anything else is tinted. */
fun Drawable?.setColor(color: Int) {
    when (this) {
        is GradientDrawable -> setColor(color)
        is ColorDrawable -> this.color = color
        null -> Unit
        else -> colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
