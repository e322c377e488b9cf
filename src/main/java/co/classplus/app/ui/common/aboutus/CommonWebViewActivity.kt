/*
 * Shows a single URL, taken from the intent's PARAM_URL extra, in a WebView that fills the screen.
 * newIntent builds the intent that opens it.
 */
package co.classplus.app.ui.common.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import co.classplus.app.ui.base.BaseActivity

/** A web page of the app (PARAM_URL) shown in a plain WebView. */
class CommonWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        // With a WebViewClient set, links open inside this view and not in a browser.
        web.webViewClient = WebViewClient()
        setContentView(web)
        // With no URL extra, the page stays blank.
        intent.getStringExtra(PARAM_URL)?.let { web.loadUrl(it) }
    }

    companion object {
        const val PARAM_URL = "PARAM_URL"

        @JvmStatic
        fun newIntent(context: Context?, url: String?): Intent =
            Intent(context, CommonWebViewActivity::class.java).putExtra(PARAM_URL, url)
    }
}
