package co.classplus.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The scroll view that holds a dialog's message. */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs)
