package co.classplus.app.utils.picker

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Picks files with the system picker for a fragment: "photo" (images) or "document" (any file),
 * one or several (at most [maxCount] are kept). The picks go to the callback of their kind; the
 * video and audio callbacks are for screens that pick those.
 */
class PickerUtil(
    private val context: Context,
    private val maxCount: Int,
    fragment: Fragment,
    private val onPhotos: ((List<Uri>) -> Unit)?,
    private val onVideos: ((List<Uri>) -> Unit)?,
    private val onAudio: ((List<Uri>) -> Unit)?,
    private val onDocuments: ((List<Uri>) -> Unit)?
) {
    private var pendingType = "document"

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val picked = uris.take(maxCount)
        if (picked.isEmpty()) return@registerForActivityResult
        when (pendingType) {
            "photo" -> onPhotos?.invoke(picked)
            "video" -> onVideos?.invoke(picked)
            "audio" -> onAudio?.invoke(picked)
            else -> onDocuments?.invoke(picked)
        }
    }

    /** Opens the picker for [type]; [multiple] is always allowed here (the picks are capped). */
    fun pick(type: String, multiple: Boolean) {
        pendingType = type
        launcher.launch(when (type) { "photo" -> "image/*"; "video" -> "video/*"; "audio" -> "audio/*"; else -> "*/*" })
    }
    // --- dpp ---
    /** Photos and documents only (the practice paper's picker). */
    constructor(context: Context, maxCount: Int, fragment: Fragment, imagesCallback: ((List<Uri>) -> Unit)?, documentsCallback: ((List<Uri>) -> Unit)?) :
        this(context, maxCount, fragment, imagesCallback, null, null, documentsCallback)

    fun openPicker(type: String, multiple: Boolean) = pick(type, multiple)
}
