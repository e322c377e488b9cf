/*
 * Opens a full-screen WebView at the PARAM_CMS_URL extra, falling back to PARAM_ONE; with neither
 * extra, nothing is loaded.
 */
package co.classplus.app.ui.student.cms.web

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A test (or its solutions) on the web, at PARAM_CMS_URL. */
class CMSWebviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { (intent.getStringExtra(PARAM_CMS_URL) ?: intent.getStringExtra("PARAM_ONE"))?.let { loadUrl(it) } })
    }

    companion object {
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
