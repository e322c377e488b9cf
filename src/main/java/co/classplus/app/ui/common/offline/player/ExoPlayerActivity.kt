package co.classplus.app.ui.common.offline.player

import androidx.appcompat.app.AppCompatActivity

/** Plays a downloaded video; the watermark switch is app-wide and set by the home drawer. */
class ExoPlayerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic var isWatermarkEnabled: Boolean = false
            private set

        @JvmStatic fun setWatermarkEnabled(enabled: Boolean) { isWatermarkEnabled = enabled }

        // --- livestream ---
        /** Plays [content] (a recording); isWatermarkImg is the org's watermark-image flag. */
        @JvmStatic fun createIntent(context: android.content.Context, content: player.Content, type: Int, isWatermarkImg: Int?): android.content.Intent =
            android.content.Intent(context, ExoPlayerActivity::class.java).putExtra("PARAM_CONTENT", content)
                .putExtra("PARAM_TYPE", type).putExtra("PARAM_IS_WATERMARK_IMG", isWatermarkImg ?: 0)
    }
}
