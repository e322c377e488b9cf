/*
 * Lists what the recordings screen may call on its presenter: attach and detach, paged loading
 * with its in-flight flag, the go-live and student gates, class info, deletion, and each
 * recording's download status.
 */
package app.livestream.ui

import co.classplus.app.data.DataManager
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** The live-stream recordings presenter as its screen sees it. */
interface LiveStreamMvpPresenter<V> {
    /**
     * True while a page request is in flight, so the screen can skip starting a second load.
     */
    var isPagedDataLoading: Boolean
    fun onAttach(view: V)
    fun onDetach()
    fun getDataManager(): DataManager
    fun isTutor(): Boolean
    fun isFaculty(): Boolean
    fun hasStudents(): Boolean
    fun canAddStudents(): Boolean
    fun canLoadMore(): Boolean
    /**
     * isRefresh starts again from the first page; otherwise the call fetches the page after those
     * already loaded.
     */
    fun getLiveClasses(isRefresh: Boolean, search: String, courseId: Int, sourceType: Int)
    fun fetchLiveClassInfo(isFromTileDetails: Boolean, contentId: Int, isAgora: Boolean)
    fun deleteContent(model: ContentBaseModel)
    fun getCreditsExhaustedMessage(): CreditsExhaustedMessage?
    fun updateRefreshTime()
    fun getOrgDetails(): OrganizationDetails?
    fun getVideoStatus(contentId: String): Int?
    fun cancelDownloadingItem(contentId: String)
    fun updateVideoDownloadStatus(model: ContentBaseModel, courseId: Int)
}
