package co.classplus.app.data.model.chatV2.events

/** A download of a content item changed its progress. */
class DownloadSocketEvent(val id: String?)
