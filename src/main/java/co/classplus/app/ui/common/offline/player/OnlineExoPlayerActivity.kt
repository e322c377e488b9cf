package co.classplus.app.ui.common.offline.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding.ExoPlayerActivityBinding
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * Plays a hosted video of a course from its url (from its last seek), with the watermark when the
 * org's config turns it on; on leaving it answers OK with the sampling extras it was given, so the
 * caller can offer the sampling sheet.
 */
class OnlineExoPlayerActivity : AppCompatActivity() {
    private lateinit var binding: ExoPlayerActivityBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getSerializableExtra(PARAM_CONTENT) as? ContentBaseModel
        title = content?.name
        binding = ExoPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivExoWatermark.visibility = if (ExoPlayerActivity.isWatermarkEnabled) View.VISIBLE else View.GONE
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            content?.url?.let { url -> it.setMediaItem(MediaItem.fromUri(url), content?.lastSeek ?: 0L) }
            it.playWhenReady = true
            it.prepare()
        }
        setResult(Activity.RESULT_OK, Intent(intent))
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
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
