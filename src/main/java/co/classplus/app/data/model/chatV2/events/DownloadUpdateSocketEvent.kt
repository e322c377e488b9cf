package co.classplus.app.data.model.chatV2.events

/** A downloaded content item changed; isDeleted when its offline copy was removed. */
class DownloadUpdateSocketEvent(val id: String?, val isDeleted: Boolean)
