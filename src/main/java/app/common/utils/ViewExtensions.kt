package app.common.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/*
 * The view helpers of ViewUtils as extension functions, under the names the callers use
 * (colours are "#RRGGBB" text; a missing or bad colour falls back to the default).
 */

fun ImageView?.loadImage(url: String?) = ViewUtils.loadImage(this, url)
fun ImageView?.loadImage(url: String?, placeholder: Drawable?) = ViewUtils.loadImage(this, url, placeholder)
fun ImageView?.loadImage(url: String?, placeholderRes: Int) = ViewUtils.loadImage(this, url, placeholderRes)
fun ImageView?.loadImageUrl(url: String?) = ViewUtils.loadImage(this, url)
fun ImageView?.loadIcon(url: String?, placeholderRes: Int) = ViewUtils.loadIcon(this, url, placeholderRes)
fun ImageView?.loadImageWithPlaceholder(url: String?, placeholderRes: Int) = ViewUtils.loadImage(this, url, placeholderRes)
/** A card's image (or icon); hidden images are loaded too, so that showing them needs no reload. */
fun ImageView?.loadDynamicCardImages(url: String?, placeholder: Drawable?) = ViewUtils.loadImage(this, url, placeholder)

fun TextView?.setTextColor(color: String?, default: String) = ViewUtils.setTextColor(this, color, default)
fun TextView?.setTextColor(color: String?, default: Int) = ViewUtils.setTextColor(this, color, default)
fun TextView?.setTextColorOrDefault(color: String?, default: String?) = ViewUtils.setTextColor(this, color, default ?: "#000000")
fun TextView?.applyTextColor(color: String?, default: String) = ViewUtils.setTextColor(this, color, default)
fun View?.setBackgroundColorOrDefault(color: String?, default: String) = ViewUtils.setBackgroundColor(this, color, default)
fun View?.setBgColor(color: String?, default: String) = ViewUtils.setBackgroundColor(this, color, default)
fun View?.bgColor(color: String?, default: Int) = ViewUtils.setBackgroundColor(this, color, default)
/** Tints an image (its drawable) with the colour. */
fun ImageView?.setColorTint(color: String?, default: String) {
    this?.setColorFilter(ViewUtils.parseColor(color, ViewUtils.parseColor(default, android.graphics.Color.BLACK)))
}
/** Tints a view's (solid) background with the colour. */
fun View?.setColorFilterSolid(color: String?, default: String) {
    this?.background?.let { ViewUtils.tintDrawable(it, ViewUtils.parseColor(color, ViewUtils.parseColor(default, android.graphics.Color.BLACK))) }
}
fun Drawable?.tintDrawable(color: Int) = ViewUtils.tintDrawable(this, color)
/** The drawable tinted with the colour, set as the view's background. */
fun Drawable?.setTintedBackground(view: View?, color: String?, default: String) = ViewUtils.applyBackground(this, view, color, default)
fun Drawable?.applyColoredBackground(view: View?, color: String?, default: Int) = ViewUtils.applyBackground(this, view, color, default)
fun applyBackground(drawable: Drawable?, view: View?, color: String?, default: String) = ViewUtils.applyBackground(drawable, view, color, default)

fun Context.getColorHex(resId: Int): String = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(this, resId))
fun Context.getColorString(resId: Int): String = getColorHex(resId)
fun Context.getColorFromRes(resId: Int): Int = ContextCompat.getColor(this, resId)
fun Context.getColorCompat(resId: Int): Int = ContextCompat.getColor(this, resId)
fun getDrawableFromRes(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
fun Int.loadDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** Emphasis of a card's footer line: bold and shown, or plain and hidden. */
fun View.boldShow() {
    visibility = View.VISIBLE
    (this as? TextView)?.let { it.setTypeface(it.typeface, Typeface.BOLD) }
}
fun View.boldHide() {
    visibility = View.GONE
    (this as? TextView)?.let { it.typeface = Typeface.create(it.typeface, Typeface.NORMAL) }
}

/** A click's source for analytics: the screen's source, then where in it ("source_tracking"). */
fun String?.toClickSource(tracking: String?): String = listOfNotNull(this, tracking).joinToString("_")

fun Throwable.logError() = ErrorLogger.logException(this)

/** 1234 -> "1,234"; null -> "0". */
fun Int?.formatCount(): String = java.text.NumberFormat.getIntegerInstance().format(this ?: 0)

fun View?.setBackgroundColor(color: String?, default: Int) = ViewUtils.setBackgroundColor(this, color, default)
