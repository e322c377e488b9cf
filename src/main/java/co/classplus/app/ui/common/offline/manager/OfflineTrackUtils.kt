package co.classplus.app.ui.common.offline.manager

import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

/** Track helpers for the players' quality pickers. */
object OfflineTrackUtils {
    /** A renderer whose tracks the picker lists: a video renderer with at least one track group. */
    @JvmStatic
    fun isRendererSupported(info: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean =
        info.getTrackGroups(rendererIndex).length > 0 && info.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
}
