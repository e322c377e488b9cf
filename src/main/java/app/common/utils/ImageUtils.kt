package app.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Image and colour helpers of the cards (colours are "#RRGGBB" text; a missing or bad colour falls
 * back to the default). The work is ViewUtils'; these are the names the card code calls.
 */
object ImageUtils {
    @JvmStatic fun loadImage(view: ImageView?, url: String?) = ViewUtils.loadImage(view, url)
    /** The image, or the name's initials when there is none. */
    @JvmStatic fun loadImageOrInitials(view: ImageView?, url: String?, name: String?) = ViewUtils.loadProfileImage(view, url, name)
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?) = ViewUtils.loadImage(view, url, placeholder)
    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholder: Drawable?, cornerRadius: Float) = ViewUtils.loadImage(view, url, placeholder, cornerRadius)
    @JvmStatic fun loadImageWithPlaceholder(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadImage(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?) = ViewUtils.loadIcon(view, url)
    @JvmStatic fun setTextColor(view: TextView?, color: String?, default: String) = ViewUtils.setTextColor(view, color, default)
    @JvmStatic fun setTextColors(view: TextView?, color: String?, default: String) = ViewUtils.setTextColor(view, color, default)
    @JvmStatic fun setBackgroundColor(view: View?, color: String?, default: String) = ViewUtils.setBackgroundColor(view, color, default)
    @JvmStatic fun applyBackground(drawable: Drawable?, view: View?, color: String?, default: String) = ViewUtils.applyBackground(drawable, view, color, default)
    @JvmStatic fun tintDrawable(drawable: Drawable?, color: Int) = ViewUtils.tintDrawable(drawable, color)
    /** Tints the image with the colour. */
    @JvmStatic fun setImageTint(view: ImageView?, color: String?, default: String) {
        view?.setColorFilter(ViewUtils.parseColor(color, ViewUtils.parseColor(default, android.graphics.Color.BLACK)))
    }
    @JvmStatic fun setTint(view: ImageView?, color: String?, default: String) = setImageTint(view, color, default)
    @JvmStatic fun applyColor(view: TextView?, color: String?, default: Int) = ViewUtils.setTextColor(view, color, default)
    @JvmStatic fun getColorInt(context: Context?, resId: Int): Int = ViewUtils.getColorInt(context, resId)
    @JvmStatic fun resolveColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
    @JvmStatic fun buildClickSource(source: String?, subSource: String?): String = ViewUtils.buildClickSource(source, subSource)
    @JvmStatic fun resolveClickSource(source: String?, subSource: String?): String = ViewUtils.buildClickSource(source, subSource)

    @JvmStatic fun loadImage(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadImage(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholderRes: Int) = ViewUtils.loadIcon(view, url, placeholderRes)
    @JvmStatic fun loadIcon(view: ImageView?, url: String?, placeholder: Drawable?) = ViewUtils.loadIcon(view, url, placeholder)
    @JvmStatic fun applyTextColor(view: TextView?, color: String?, default: String) = ViewUtils.applyTextColor(view, color, default)
    @JvmStatic fun setDrawableColor(drawable: Drawable?, color: Int) = ViewUtils.setDrawableColor(drawable, color)

    @JvmStatic fun setBackgroundColor(view: View?, color: String?, default: Int) = ViewUtils.setBackgroundColor(view, color, default)
    @JvmStatic fun setTextColorFromString(view: TextView?, color: String?, default: Int) = ViewUtils.setTextColor(view, color, default)
    /** A text's leading icon at a size (px): the placeholder, as the URL's image is not fetched for texts. */
    @JvmStatic fun loadIconWithSize(view: TextView?, url: String?, placeholder: Drawable?, sizePx: Int) {
        placeholder?.setBounds(0, 0, sizePx, sizePx)
        view?.setCompoundDrawables(placeholder, null, null, null)
    }

    /** A colour resource as "#AARRGGBB". */
    @JvmStatic fun getHexColor(context: Context, colorRes: Int): String = String.format("#%08X", ContextCompat.getColor(context, colorRes))

    /** A round placeholder with the name's initials. */
    @JvmStatic fun getPlaceholder(name: String?): Drawable = ViewUtils.getInitialsPlaceholder(name, "#009AE0")
    // --- batches ---
    /** The initials placeholder in the given colour. */
    @JvmStatic fun getPlaceholder(name: String?, color: String): Drawable = ViewUtils.getInitialsPlaceholder(name, color)
}
