package co.classplus.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A button of an icon and a label side by side (batch details: add students, faculty, timings). */
class CommonTextWithIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val icon = ImageView(context)
    private val label = TextView(context)

    var text: CharSequence?
        get() = label.text
        set(value) { label.text = value }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(icon)
        addView(label)
        // The label that a layout gives (android:text); the screen may set another.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { label.text = getText(0); recycle() }
    }
}
