package co.classplus.app.ui.common.offline.download

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.stan.xxnzg.R

/**
 * The downloads kept for offline use, opened from the store's error screen. The player keeps no
 * downloads in this app, so the list is always empty and says so.
 */
class OfflineDownloadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.offline_downloads)
        setContentView(TextView(this).apply {
            setText(R.string.no_offline_downloads)
            setPadding(48, 48, 48, 48)
        })
    }
}
