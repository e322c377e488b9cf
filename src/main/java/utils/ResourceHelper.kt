package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceHelper {
    /** The drawable of the resource id; null without a context. */
    @JvmStatic
    fun getDrawable(resId: Int, context: Context?): Drawable? = context?.let { ContextCompat.getDrawable(it, resId) }
}
