package co.classplus.app.ui.student.testdetails.givetest

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A test given on its provider's web page (PARAM_URL; the test as PARAM_TEST). */
class WebTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { intent.getStringExtra("PARAM_URL")?.let { loadUrl(it) } })
    }
}
