package app.liveplayer

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener

/** Passes the player's analytics errors on to the live player's host. */
class AnalyticsEventListener(private val listener: LiveExoPlayerListener) : AnalyticsListener {
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        listener.onPlayerError(error)
    }
}
