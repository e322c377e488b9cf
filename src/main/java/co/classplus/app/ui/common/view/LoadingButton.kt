package co.classplus.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A button with a label and an icon that shows a progress wheel instead while it is loading. */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)
    private val progress = ProgressBar(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(progress)
        addView(label)
        addView(icon)
        updateState(false, null, 0)
    }

    /** Shows the progress wheel while [loading]; else the [text] and the icon [iconRes] (0: none). */
    fun updateState(loading: Boolean, text: String?, iconRes: Int) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        label.visibility = if (loading) View.GONE else View.VISIBLE
        label.text = text
        if (iconRes != 0) icon.setImageResource(iconRes)
        icon.visibility = if (loading || iconRes == 0) View.GONE else View.VISIBLE
    }
}
