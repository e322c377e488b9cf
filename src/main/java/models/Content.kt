package models

/** One piece of content (video, document or recording) of the content library. */
class Content {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var folderId: Int = -1
    /** 1 when the item is kept on the device, 0 otherwise. */
    var status: Int = 0
    var updatedAt: String? = null
}
