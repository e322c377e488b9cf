package app.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Image and colour helpers of the content rows; the drawing itself is ViewUtils'. */
object ImageUtils {
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadImage(view, url, placeholderRes)
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?) = ViewUtils.loadImage(view, url, placeholder)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadIcon(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholder: Drawable?) = ViewUtils.loadIcon(view, url, placeholder)
    @JvmStatic fun setTextColor(view: TextView?, color: String?, default: String) = ViewUtils.setTextColor(view, color, default)
    @JvmStatic fun applyTextColor(view: TextView?, color: String?, default: String) = ViewUtils.applyTextColor(view, color, default)
    @JvmStatic fun setDrawableColor(drawable: Drawable?, color: Int) = ViewUtils.setDrawableColor(drawable, color)

    /** A colour resource as "#AARRGGBB". */
    @JvmStatic fun getHexColor(context: Context, colorRes: Int): String = String.format("#%08X", ContextCompat.getColor(context, colorRes))

    /** A round placeholder with the name's initials. */
    @JvmStatic fun getPlaceholder(name: String?): Drawable = ViewUtils.getInitialsPlaceholder(name, "#009AE0")
}
