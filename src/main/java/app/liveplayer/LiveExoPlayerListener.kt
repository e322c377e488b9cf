package app.liveplayer

import androidx.media3.common.PlaybackException

/** What the live player's host hears from LiveExoPlayer. */
interface LiveExoPlayerListener {
    fun onPlaybackStateChanged(playbackState: Int)
    fun onIsPlayingChanged(isPlaying: Boolean)
    fun onPlayerError(error: PlaybackException)
    fun onVideoSizeChanged(width: Int, height: Int) {}
}
