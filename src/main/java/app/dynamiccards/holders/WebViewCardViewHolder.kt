/*
 * Hosts a card that shows a web page and lets that page talk back to the app. `init` sets up
 * JavaScript, cookies and DOM storage, and exposes WebViewJsBridge to page scripts under the name
 * "mobile". `bind` stores the model in `webModel`, sizes the view from the model's height in dp
 * and loads its URL. The page can then call the bridge to report its content height, which goes to
 * `updateHeightCallback` with this holder's position, or to open a deeplink. A deeplink request is
 * acted on only while the loaded page matches the card URL's host and scheme, as `isCardOrigin`
 * checks.
 */
package app.dynamiccards.holders

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import app.common.utils.ErrorLogger
import app.common.utils.ViewUtils
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel
import co.classplus.app.data.model.dynamiccards.webview.WebViewModel
import co.classplus.app.ui.common.aboutus.VideoEnabledWebView
import co.stan.xxnzg.R
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
class WebViewCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    updateHeight: (Int, Int) -> Unit
) : CardViewHolder(itemView, viewType, mContext) {

    /**
     * This is kept as a property so the bridge methods can call it.
     */
    val updateHeightCallback: (Int, Int) -> Unit = updateHeight
    /**
     * It is written by `bind` and read by the bridge on later JavaScript calls. Before the first
     * bind it is null, so isCardOrigin returns false and deeplink requests are dropped.
     */
    var webModel: WebViewModel? = null
    private val webView: VideoEnabledWebView = itemView.findViewById(R.id.webView)


    /**
     * This is an inner class so its methods can reach webView, webModel and the holder's adapter
     * positions.
     */
    inner class WebViewJsBridge {

        // Method name is called from the page's JavaScript and must stay as it is
        @JavascriptInterface
        @Throws(JSONException::class)
        fun exceuteDeeplink(state: String) {
            // JavaScript interface methods run on a WebView background thread. The JSON is parsed
            // there, so malformed state throws JSONException before anything is posted.
            val deeplink: DeeplinkModel = ViewUtils.jsonObjectToDeeplinkModel(JSONObject(state))
            // This hops to the UI thread, where WebView.getUrl must be called, before the origin
            // check, tracking and navigation run.
            webView.post {
                if (!isCardOrigin(webView.url, webModel?.url)) return@post
                try {
                    val extra: HashMap<String, Any> = hashMapOf()

                    // The "url" extra is added only when the card has a URL.
                    webModel?.url?.let {
                        extra["url"] = it
                    }
                    AnalyticsTracker.trackCardClick(
                        itemView.context,
                        -1,
                        bindingAdapterPosition,
                        "webview_v2_card",
                        null,
                        deeplink,
                        null,
                        webModel?.title,
                        webModel?.cacheKey,
                        extra
                    )

                } catch (ex: Exception) {
                    ErrorLogger.log(ex)
                }
                // Navigation runs even if tracking threw, because the catch only logs.
                DeeplinkNavigator.navigate(context, deeplink, null)
            }
        }


        @JavascriptInterface
        fun updateHeight(height: String) {
            // The height must be an integer string. For example "640" gives 640, while "640.5"
            // throws NumberFormatException. Unlike the deeplink method, this one calls back
            // directly on the bridge thread, without posting.
            val newHeight = height.toInt()
            updateHeightCallback(absoluteAdapterPosition, newHeight)
        }
    }

    init {

        // Settings and the bridge are applied once per holder, before any `bind` loads a URL, so
        // page scripts can find `mobile` from the first load.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.allowFileSchemeCookies()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.addJavascriptInterface(WebViewJsBridge(), "mobile")
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    }


    private fun isCardOrigin(pageUrl: String?, cardUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || cardUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val card = Uri.parse(cardUrl)
        val pageHost = page.host ?: return false
        if (!pageHost.equals(card.host, true)) return false
        return page.scheme.equals(card.scheme, true) || page.scheme.equals("https", true)
    }

    override fun bind(option: DynamicCardModel) {
        // The payload must be a WebViewModel or null, and any other type throws
        // ClassCastException.
        val model = option.data?.data as WebViewModel?
        webModel = model

        if (model != null) {
            title = model.title
            // Width wraps its content and height is the model's dp value converted to pixels.
            webView.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewUtils.dpToPx(model.height)
            )
            model.url?.let { webView.loadUrl(it) }
        }
    }
}
