package app.common.extensions

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView

// Small value and view extensions shared by every screen. Server flags are Ints where 1 means on.

fun Int?.isOne(): Boolean = this == 1
fun Int?.isZero(): Boolean = this == 0
fun Int?.isYes(): Boolean = this == 1
val Int?.isYes: Boolean @JvmName("isYesValue") get() = this == 1
fun Int?.isEnabled(): Boolean = this == 1
fun Int?.isFlagOn(): Boolean = this == 1
fun Int?.isEqual(other: Int): Boolean = this == other
fun Int?.matches(other: Int): Boolean = this == other
fun Int?.isPositive(): Boolean = this != null && this > 0
fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other
fun Int?.isAtLeast(other: Int): Boolean = this != null && this >= other
fun Int?.isLengthEqualTo(length: Int): Boolean = this == length
/** -1 (or no value) marks a value that isn't set. */
fun Int?.isInvalid(): Boolean = this == null || this == -1
val Int.isValidIndex: Boolean get() = this >= 0

fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this != true
fun Boolean?.orFalse(): Boolean = this ?: false
@JvmName("isTrueOf") fun isTrue(value: Boolean?): Boolean = value == true
@JvmName("isFalseOf") fun isFalse(value: Boolean?): Boolean = value != true
/** The tile adapters' name for the flag of a text that is there: the tile shows it. */
fun negate(value: Boolean): Boolean = value
/** A hand raise (or request) answered 1 is accepted. */
fun isAccepted(status: Int?): Boolean = status == 1

/** A hand raise's answer: true when accepted. */
fun isAccepted(accepted: Boolean?): Boolean = accepted == true
/** A sheet may be closed by the user unless its mode is 0 (not cancelable). */
fun isCancelable(cancelMode: Int?): Boolean = cancelMode != 0

fun String.isTrueValue(): Boolean = this.equals("true", ignoreCase = true)
fun String?.isNotNullAndEmpty(): Boolean = !this.isNullOrEmpty()
fun String?.isNotNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
fun String?.isNotEmpty(): Boolean = !this.isNullOrEmpty()
fun String?.isNotEmptyString(): Boolean = !this.isNullOrEmpty()
fun String?.hasValue(): Boolean = !this.isNullOrBlank()
fun String?.isValid(): Boolean = !this.isNullOrBlank() && this != "-1"
@JvmName("hasValueOf") fun hasValue(value: String?): Boolean = !value.isNullOrBlank()
fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
@JvmName("isNotEmptyOf") fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()
fun isValidColor(color: String?): Boolean =
    !color.isNullOrBlank() && try { Color.parseColor(color); true } catch (e: IllegalArgumentException) { false }

fun Boolean?.toVisibility(): Int = if (this == true) View.VISIBLE else View.GONE
fun Boolean?.toInverseVisibility(): Int = if (this == true) View.GONE else View.VISIBLE
fun Boolean?.visibilityOf(): Int = toVisibility()
fun Boolean?.visibilityOrGone(): Int = toVisibility()
@JvmName("toVisibilityOf") fun toVisibility(visible: Boolean?): Int = visible.toVisibility()
@JvmName("visibilityOfOf") fun visibilityOf(visible: Boolean?): Int = visible.toVisibility()

fun View.show() { visibility = View.VISIBLE }
fun View.visible() { visibility = View.VISIBLE }
fun View.makeVisible() { visibility = View.VISIBLE }
fun View.hide() { visibility = View.GONE }
fun View.gone() { visibility = View.GONE }
fun View.invisible() { visibility = View.INVISIBLE }
/** Enabled views are fully opaque; disabled ones are dimmed and ignore taps. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
/** Sets the height of an indicator line, in dp. */
fun View.setIndicatorHeight(heightDp: Float) {
    val params = layoutParams ?: return
    params.height = (heightDp * resources.displayMetrics.density).toInt()
    layoutParams = params
}
/** Text with simple HTML formatting (bold, line breaks...). */
fun TextView.setFormattedText(text: String?) {
    this.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
}

// --- courses ---
/** A 0/1 flag of the server that is on. */
fun Int?.isTrue(): Boolean = this == 1

fun Int?.gt(other: Int): Boolean = this != null && this > other
/** A 1/0 selection flag: 1 is checked. */
fun Int?.isChecked(): Boolean = this == 1
fun Boolean?.isChecked(): Boolean = this == true
fun isValidString(value: String?): Boolean = !value.isNullOrBlank()
/** Takes the view out of the layout (gone). */
fun View.remove() { visibility = View.GONE }
/** Fills a shape background with the colour. */
fun android.graphics.drawable.Drawable?.setColor(color: Int) {
    when (this) {
        is android.graphics.drawable.GradientDrawable -> setColor(color)
        null -> {}
        else -> mutate().setTint(color)
    }
}
