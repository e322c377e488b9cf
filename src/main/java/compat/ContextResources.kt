package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** AndroidX ContextCompat under the name the day strip uses. */
object ContextResources {
    @JvmStatic fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    @JvmStatic fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
