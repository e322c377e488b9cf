/*
 * Shows the video key from PARAM_VIDEO_KEY as text. The companion's createIntent builds the
 * launching intent from that key and the player options.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.appSharability.data.AppSharingData

/**
 * Plays a YouTube video resource (its key) in the YouTube player, which is a stand-in here
 * (stubs/android: YouTubePlayerView); the screen shows the video's key.
 */
class YTPlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(PARAM_VIDEO_KEY) })
    }

    companion object {
        const val PARAM_VIDEO_KEY = "PARAM_VIDEO_KEY"

        /**
         * Puts every argument into an extra; onCreate here reads only PARAM_VIDEO_KEY, and a null
         * videoKey leaves the text empty.
         */
        fun createIntent(context: Context, isHtmlPlayer: Boolean, speedControl: Boolean, videoKey: String?, sourceId: String?,
                         source: String?, resourceId: Int, shareData: AppSharingData?): Intent =
            Intent(context, YTPlayerActivity::class.java).putExtra("PARAM_IS_HTML_PLAYER", isHtmlPlayer)
                .putExtra("PARAM_SPEED_CONTROL", speedControl).putExtra(PARAM_VIDEO_KEY, videoKey)
                .putExtra("PARAM_SOURCE_ID", sourceId).putExtra("PARAM_SOURCE", source)
                .putExtra("PARAM_VIDEO_RESOURCE_ID", resourceId).putExtra("PARAM_SHAREABILITY_DATA", shareData)
    }
}
