package events

/** Posted on the app bus when a list's data changed elsewhere (e.g. an announcement was made): its screens reload. */
class RefreshEvent
