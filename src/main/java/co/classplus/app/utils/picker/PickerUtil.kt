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
    /**
     * Photos and documents only (the practice paper's picker). As with a picker started for a
     * result, each pick then also reaches the fragment's onActivityResult, where it refreshes.
     */
    constructor(context: Context, maxCount: Int, fragment: Fragment, imagesCallback: ((List<Uri>) -> Unit)?, documentsCallback: ((List<Uri>) -> Unit)?) :
        this(context, maxCount, fragment, imagesCallback?.let { thenResult(fragment, it) }, null, null, documentsCallback?.let { thenResult(fragment, it) })

    private companion object {
        @Suppress("DEPRECATION")
        fun thenResult(fragment: Fragment, callback: (List<Uri>) -> Unit): (List<Uri>) -> Unit = { uris ->
            callback(uris)
            fragment.onActivityResult(PICK_REQUEST, android.app.Activity.RESULT_OK, null)
        }
        const val PICK_REQUEST = 4321
    }

    fun openPicker(type: String, multiple: Boolean) = pick(type, multiple)
}
