package tracking

/** Tracks a live-class panel's session; the HMS settings panel only keeps one while its view lives. */
class SessionTrackManager
