/*
 * The object's methods are static helpers for Java callers. Its visibility methods map true to
 * VISIBLE and false or null to GONE, and its flag checks treat null as false.
 */
package app.common.extensions

import android.content.Context
import android.view.View

/** The extension helpers in static form, for callers that name them through a class. */
object ExtensionUtils {
    /**
     * The result is truncated, not rounded: 3 dp at density 2.625 gives 7.875, which becomes 7 px.
     */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
    /**
     * The check uses toString(), so any non-null value whose text is blank counts as having no
     * value.
     */
    @JvmStatic fun hasValue(value: Any?): Boolean = value != null && value.toString().isNotBlank()
    @JvmStatic fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun isNotNullOrEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()
    @JvmStatic fun isTrue(value: Boolean?): Boolean = value == true
    @JvmStatic fun orFalse(value: Boolean?): Boolean = value ?: false
    @JvmStatic fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE
    /**
     * visibilityOf, visible and visibleIf are aliases of toVisibility.
     */
    @JvmStatic fun visibilityOf(visible: Boolean?): Int = toVisibility(visible)
    @JvmStatic fun visible(visible: Boolean?): Int = toVisibility(visible)
    @JvmStatic fun visibleIf(visible: Boolean?): Int = toVisibility(visible)
}
