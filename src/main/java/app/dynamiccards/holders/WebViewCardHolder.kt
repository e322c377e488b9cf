/*
 * Hosts a web page inside a card and lets that page call into the app through a JavaScript object
 * named "mobile". The constructor configures the WebView once, and bind stores the model, sizes
 * the view from the model's height and loads its URL. onPageStarted records the origin of each
 * page that begins loading. The bridge's deeplink method acts only when that origin equals the
 * origin of the model's URL, and ignores calls otherwise. The height method forwards the page's
 * requested height, with the holder's position, to the updateHeight callback.
 */
package app.dynamiccards.holders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.classplus.app.ui.common.aboutus.VideoEnabledWebView
import co.stan.xxnzg.R
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
class WebViewCardHolder(
    itemView: View, position: Int, mContext : Context,
    val updateHeight: (Int, Int) -> Unit
) : CardViewHolder(itemView, position, mContext) {
    /**
     * Read by the bridge for the origin check and for analytics; replaced on each bind, including
     * with null.
     */
    var webViewModel: WebViewModel? = null
    private var webView: VideoEnabledWebView

    /**
     * Written in onPageStarted on the UI thread and read by bridge methods, which WebView calls on
     * a separate thread, so the write must be visible across threads.
     */
    @Volatile
    private var pageOrigin: String? = null

    init {
        webView = itemView.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageOrigin = originOf(url)
                super.onPageStarted(view, url, favicon)
            }
        }
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.allowFileSchemeCookies()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Bridge methods are reachable from page script as methods of window.mobile.
        webView.addJavascriptInterface(JsBridge(), "mobile")
        webView.setLayerType(1, null)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.settings.domStorageEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
    override fun bind(option: DynamicCardModel) {
        val data = option.data?.data as WebViewModel?
        webViewModel = data
        // A null payload leaves the view's size and loaded page unchanged.
        if (data != null) {
            bindViewAll(data.viewAll)
            title = data.title
            // The model's height is converted with ViewUtils.toPx and applied as a fixed layout
            // height.
            webView.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                ViewUtils.toPx(data.height)
            )
            data.url?.let { webView.loadUrl(it) }
        }

    }

    private fun originOf(url: String?): String? {
        // Returns null for a null URL or one lacking a scheme or host, so such URLs never match.
        val uri = url?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: return null
        // Scheme and host are lowercased, so case differences don't matter. The port is kept
        // as-is: a URL without an explicit port yields -1 here, so an explicit default port and an
        // omitted one count as different origins.
        return "$scheme://$host:${uri.port}"
    }

    private fun isCardPage(): Boolean {
        // With no model URL, or one without a scheme or host, every bridge deeplink call is
        // refused.
        val expected = originOf(webViewModel?.url) ?: return false
        return expected == pageOrigin
    }
    inner class JsBridge {
        @JavascriptInterface
        fun exceuteDeeplink(state: String) {
            // Checked first, so a call from a page of another origin is neither parsed, tracked
            // nor navigated.
            if (!isCardPage()) return
            // state must be a JSON object string; JSONObject throws on anything else before
            // tracking starts.
            val deeplink = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))
            try {
                val headingMap = HashMap<String, Any>()
                webViewModel?.url?.let { headingMap["url"] = it }
                AnalyticsTracker.trackCardClick(
                    context = itemView.context,
                    cardIndex = -1,
                    itemIndex = bindingAdapterPosition,
                    cardType = "webview_card",
                    cta = null,
                    deeplink = deeplink,
                    null,
                    ctaName = webViewModel?.title,
                    cardName = webViewModel?.cacheKey,
                    extraParamsHashMap = headingMap
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
            // Navigation runs after tracking, even when tracking failed.
            DeeplinkNavigator.navigate(context, deeplink, null)

        }

        @JavascriptInterface
        fun updateHeight(height: String) {
            // height must be a decimal integer string; the position is the holder's current
            // absolute adapter position.
            this@WebViewCardHolder.updateHeight.invoke(absoluteAdapterPosition, height.toInt())
        }

    }
}
