package app.common.extensions

import android.view.View

/** Small view/value helpers under the names the tile adapters call. */
object ExtensionFunctions {
    @JvmStatic fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
    @JvmStatic fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE
    /** The tile adapters' name for the flag of a text that is there: the tile shows it. */
    @JvmStatic fun negate(value: Boolean?): Boolean = value == true
    @JvmStatic fun makeVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
