package co.classplus.app.ui.common.youtube.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds the app's YouTube player. */
class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
