package app.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

/** View helpers under the names the live-class lists call (the work is ViewUtils'). */
object UiUtils {
    @JvmStatic fun getColor(context: Context?, resId: Int): Int = ViewUtils.getColor(context, resId)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadIcon(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?) = ViewUtils.loadIcon(view, url)
    /** A text's leading icon: the placeholder (the URL's image is not fetched for texts). */
    @JvmStatic fun loadIcon(view: TextView?, url: String?, placeholder: Drawable?, sizePx: Int) =
        ImageUtils.loadIconWithSize(view, url, placeholder, sizePx)
    @JvmStatic fun tintDrawable(drawable: Drawable?, color: Int) = ViewUtils.tintDrawable(drawable, color)
    /** The text's colour, or the default when the colour is missing or bad. */
    @JvmStatic fun setColorOrDefault(view: TextView?, color: String?, default: Int) = ViewUtils.setTextColor(view, color, default)
}
