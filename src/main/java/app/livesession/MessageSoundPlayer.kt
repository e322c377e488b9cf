/*
 * Keeps one MediaPlayer for the new-message sound, along with sound and vibration flags; only this
 * class can change isSoundEnabled.
 */
package app.livesession

import android.content.Context
import android.media.MediaPlayer
import co.stan.xxnzg.R

class MessageSoundPlayer(private val context: Context) {
    private var mediaPlayer: MediaPlayer? = null
    var isVibrationEnabled: Boolean = true
    var isSoundEnabled: Boolean = true
        private set

    fun createPlayer() {
        // Releasing before recreating means repeated calls never leave an old player alive; if
        // create throws, the field stays null.
        mediaPlayer?.release()
        mediaPlayer = null
        try {
            mediaPlayer = MediaPlayer.create(context, R.raw.new_message_sound)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
