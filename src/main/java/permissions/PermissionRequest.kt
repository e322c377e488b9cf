/*
 * Names the runtime permissions the app asks for, each tied to its manifest string, which getValue
 * and toString both return. fromManifestPermission maps a string back to its constant. An unknown
 * or null string gives READ_EXTERNAL_STORAGE rather than failing, so PermissionManager's result
 * handling never gets null.
 */
package permissions

/** A runtime permission the app asks for; toString() gives its manifest name. */
enum class PermissionRequest(private val manifestName: String) {
    CAMERA("android.permission.CAMERA"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    WRITE_CONTACTS("android.permission.WRITE_CONTACTS"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    RECEIVE_SMS("android.permission.RECEIVE_SMS"),
    SEND_SMS("android.permission.SEND_SMS"),
    READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO"),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO");

    fun getValue(): String = manifestName

    override fun toString(): String = manifestName

    companion object {
        @JvmStatic
        fun fromManifestPermission(permission: String?): PermissionRequest =
            entries.firstOrNull { it.manifestName == permission } ?: READ_EXTERNAL_STORAGE
    }
}
