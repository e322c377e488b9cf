package co.classplus.app.ui.common.offline.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * Plays a hosted video of a course (its title shown); on leaving it answers OK with the sampling
 * extras it was given, so the caller can offer the sampling sheet.
 */
class OnlineExoPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getSerializableExtra(PARAM_CONTENT) as? ContentBaseModel
        title = content?.name
        setContentView(TextView(this).apply { text = content?.name })
        setResult(Activity.RESULT_OK, Intent(intent))
    }

    companion object {
        const val PARAM_CONTENT = "PARAM_CONTENT"
        const val PARAM_TYPE = "PARAM_TYPE"

        @JvmStatic
        fun createIntent(context: Context, content: ContentBaseModel, type: Int, contentHashId: String? = null, ytPlaylistId: String? = null): Intent =
            Intent(context, OnlineExoPlayerActivity::class.java).putExtra(PARAM_CONTENT, content).putExtra(PARAM_TYPE, type)
                .putExtra("PARAM_CONTENT_HASH_ID", contentHashId ?: ytPlaylistId)
    }
}
