package tracking

import app.common.analytics.AnalyticsTracker
import co.classplus.app.ClassplusApplication

/** Tracks the live class's panel taps and the buy popup's actions, with the session's details. */
class ChatTracker {
    enum class Event { OPEN_COURSE, CLOSE, VIEW_COUPON, BUY_NOW }

    enum class ChatTab { CHAT, POLL }

    fun track(event: Enum<*>, data: Map<String, Any?>?) {
        AnalyticsTracker.track("live_class_" + event.name.lowercase(), data, ClassplusApplication.context)
    }

    /** A tap on a locked panel tab (chat or poll), with what the tab showed. */
    fun track(tab: ChatTab, value: Any?) {
        AnalyticsTracker.track("live_class_tab_" + tab.name.lowercase(), mapOf("value" to value), ClassplusApplication.context)
    }
}
