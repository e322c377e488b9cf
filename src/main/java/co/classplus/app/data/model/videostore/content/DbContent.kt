/*
 * Holds one course item's download record on the device. The constructor fields identify and
 * describe the item. The body fields start empty or at -1 and are set once the download and its
 * limits are known. There is no logic here: callers read and write every var directly.
 */
package co.classplus.app.data.model.videostore.content

/** A download record of a course's video or document, as kept on the device. */
class DbContent(
    var id: String,
    var name: String?,
    var description: String?,
    var status: Int,
    var contentType: String,
    var url: String?,
    var courseId: Int,
    var vidKey: String?,
    var duration: Long,
    var courseName: String?,
    var expiryDate: String?,
    var progress: Int,
    var lastUpdated: Long,
    var originalCourseId: Int?,
    var subscriberId: String?
) {
    var host: String? = null
    var lastSeek: Long? = null
    /**
     * Starts at -1, as downloadStatus and downloadId do, so a count of 0 is told apart from one
     * never set.
     */
    var videoCountAvailable: Int = -1
    var videoDurationAvailable: Long? = null
    var videoMaxDuration: Long? = null
    var videoMaxCount: Int? = null
    var videoCountLimited: Int = 0
    var videoDurationLimited: Int = 0
    var securedDownloads: Int? = null
    var downloadStatus: Int = -1
    var downloadId: Long = -1
    var localPath: String? = null
    var thumbnailPath: String? = null
    var downloadedSize: String? = null
    var totalSize: String? = null
    var documentName: String? = null
    var allowOutsideAppPdfDownload: Int? = null
}
