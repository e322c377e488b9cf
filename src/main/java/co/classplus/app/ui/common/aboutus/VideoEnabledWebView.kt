package co.classplus.app.ui.common.aboutus

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of web cards and store pages, which may play video. */
class VideoEnabledWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
