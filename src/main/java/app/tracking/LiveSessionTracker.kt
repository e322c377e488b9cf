package app.tracking

import android.os.Bundle
import app.liveclass.viewmodel.ChatViewModel

/** The live session's error logger (name, details), as the host sets it on ChatViewModel. */
object LiveSessionTracker {
    val eventLogger: ((String, Bundle) -> Unit)?
        get() = ChatViewModel.logCallback
}
