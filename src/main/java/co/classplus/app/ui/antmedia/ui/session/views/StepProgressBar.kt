package co.classplus.app.ui.antmedia.ui.session.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The live session's voice strength meter. */
class StepProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
