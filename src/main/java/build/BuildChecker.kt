package build

import android.os.Build

/** Which Android version rules apply on this device. */
object BuildChecker {
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    /** From Android 11 writing shared storage needs no permission: reading is asked for instead. */
    fun isScopedStorageEnforced(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    /** From Android 13 storage reads are asked for per media type. */
    fun usesMediaPermissions(): Boolean = isAtLeastTiramisu()
}
