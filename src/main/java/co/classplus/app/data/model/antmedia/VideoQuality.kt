package co.classplus.app.data.model.antmedia

import android.text.SpannableStringBuilder
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** One entry of the live player's quality picker: the track and the override that selects it. */
data class VideoQuality(
    val trackLabel: String,
    val rendererIndex: Int,
    val selectionOverride: DefaultTrackSelector.SelectionOverride,
    val type: Int,
    var videoBitrate: SpannableStringBuilder,
    /** The vertical resolution as digits ("720"). */
    val bitrate: String
)
