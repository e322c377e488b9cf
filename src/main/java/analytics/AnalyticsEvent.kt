package analytics

/** Analytics events that screens log by id. */
enum class AnalyticsEvent(val eventId: String) {
    CONTENT_VIEW("content_view")
}
