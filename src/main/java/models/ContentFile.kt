package models

/** A file or folder of the content library's top level. */
class ContentFile {
    var id: Int = -1
    var name: String? = null
    var isFolder: Int = 0
    var count: Int = 0
}
