package app.liveclass.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel

/** The live chat's activity-scoped state; its companion carries the session's error logger. */
class ChatViewModel : ViewModel() {
    companion object {
        /** Set by the live-session host: logs a socket failure (name, details) to analytics. */
        @JvmStatic
        var logCallback: ((String, Bundle) -> Unit)? = null
    }
}
