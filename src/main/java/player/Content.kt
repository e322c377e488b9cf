package player

import java.io.Serializable

/** A video handed to the player: what it plays (url, key), its course and where it sits in a list. */
class Content(
    val id: String?,
    val name: String?,
    val description: String?,
    val folderId: Int,
    val thumbnailUrl: String?,
    val url: String?,
    val courseId: Int,
    val vidKey: String?,
    val duration: Long,
    val courseName: String?,
    val expiryDate: String?,
    val status: Int,
    val lastSeek: Long,
    val originalCourseId: Int?,
    val subscriberId: String?
) : Serializable {
    var position: Int = -1
        private set
    var parentPosition: Int = -1
        private set

    fun setPosition(position: Int) { this.position = position }
    fun setParentPosition(position: Int) { parentPosition = position }
}
