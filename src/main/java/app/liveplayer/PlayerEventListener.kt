/*
 * Forwards four Player.Listener callbacks to the host's LiveExoPlayerListener; every other player
 * event keeps Player.Listener's default.
 */
package app.liveplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/** Passes the player's events on to the live player's host. */
class PlayerEventListener(private val listener: LiveExoPlayerListener) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) = listener.onPlaybackStateChanged(playbackState)
    override fun onIsPlayingChanged(isPlaying: Boolean) = listener.onIsPlayingChanged(isPlaying)
    override fun onPlayerError(error: PlaybackException) = listener.onPlayerError(error)
    /**
     * The VideoSize is unpacked, so the host only gets the width and the height.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) = listener.onVideoSizeChanged(videoSize.width, videoSize.height)
}
