package handraise

import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication

/** Tracks a tap on a locked panel tab of the live class (chat or poll), with the session's details. */
class ChatTracker {
    enum class ChatTab { CHAT, POLL }

    fun trackClick(tab: ChatTab, sessionInfo: Map<String, Any?>?) {
        AnalyticsTracker.track("live_class_tab_" + tab.name.lowercase(), sessionInfo, ClassplusApplication.context)
    }
}
