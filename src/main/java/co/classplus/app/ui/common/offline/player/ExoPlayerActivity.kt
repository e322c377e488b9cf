package co.classplus.app.ui.common.offline.player

import androidx.appcompat.app.AppCompatActivity

/** Plays a downloaded video; the watermark switch is app-wide and set by the home drawer. */
class ExoPlayerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic var isWatermarkEnabled: Boolean = false
            private set

        @JvmStatic fun setWatermarkEnabled(enabled: Boolean) { isWatermarkEnabled = enabled }
    }
}
