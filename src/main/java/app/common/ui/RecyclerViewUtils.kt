/*
 * Switches nested scrolling for a view through ViewCompat and does nothing for a null view;
 * setNestedScrolling is another name for the same call.
 */
package app.common.ui

import android.view.View
import androidx.core.view.ViewCompat

/** Scrolling helpers for lists nested in scrolling screens. */
object RecyclerViewUtils {
    @JvmStatic fun setNestedScrollingEnabled(view: View?, enabled: Boolean) {
        view?.let { ViewCompat.setNestedScrollingEnabled(it, enabled) }
    }

    @JvmStatic fun setNestedScrolling(view: View?, enabled: Boolean) = setNestedScrollingEnabled(view, enabled)
}
