package co.classplus.app.ui.tutor.batchdetails.overview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.classplus.app.ui.base.BaseActivity

/** A batch's Zoom webinar, opened from its link (PARAM_ZOOM_URL) in a WebView. */
class ZoomWebinarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        setContentView(web)
        intent.getStringExtra("PARAM_ZOOM_URL")?.let { web.loadUrl(it) }
    }
}
