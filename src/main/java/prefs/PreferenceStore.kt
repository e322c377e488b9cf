/*
 * Reads and writes boolean flags in a private preferences file named live_class_settings, opened
 * through the application context. putBoolean saves with apply, which commits the change to disk
 * asynchronously.
 */
package prefs

import android.content.Context
import co.classplus.app.ClassplusApplication

/** The live class's settings kept on the device. */
class PreferenceStore {
    private val prefs = ClassplusApplication.context.getSharedPreferences("live_class_settings", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
