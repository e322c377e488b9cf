package co.classplus.app.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows the app-wide watermark (the user's short name and contact) over content
 * when the org turns watermarking on.
 */
class RevolveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        text = watermarkText
        visibility = if (watermarkEnabled) VISIBLE else GONE
    }

    companion object {
        @JvmStatic var watermarkText: String = ""
            private set
        @JvmStatic var watermarkEnabled: Boolean = false
            private set

        @JvmStatic fun setWatermarkText(text: String) { watermarkText = text }
        @JvmStatic fun setWatermarkEnabled(enabled: Boolean) { watermarkEnabled = enabled }
    }
}
