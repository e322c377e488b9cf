/*
 * Declares the calls the presenter makes on the screen: progress, loaded pages, class info, the
 * credits notice, removal and reload. It also declares the screen's own content handlers. The
 * ContentAdapter.ContentListener methods are implemented here as default one-line delegations to
 * those handlers, so an implementing screen only writes the handlers.
 */
package app.livestream.ui

import android.content.Context
import app.course.content.ContentAdapter
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.data.model.liveClasses.LiveClassInfoDataModel
import co.classplus.app.data.model.liveClasses.LiveClassListingResponse
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * The live-stream recordings screen as its presenter sees it. It also answers the recording rows'
 * taps (ContentAdapter.ContentListener): each tap goes to the screen's handler of the same job.
 */
interface LiveStreamView : ContentAdapter.ContentListener {
    fun showProgressDialog()
    fun dismissProgressDialog()
    /**
     * isRefresh is true when the presenter has restarted paging from the first page.
     */
    fun onLiveClassesLoaded(response: LiveClassListingResponse, isRefresh: Boolean)
    fun onLiveClassInfoLoaded(classInfo: LiveClassInfoDataModel, isFromTileDetails: Boolean)
    fun showCreditsExhaustedInfo(creditsExhaustedMessage: CreditsExhaustedMessage)
    /**
     * Called after a delete succeeds, right after onContentRemoved.
     */
    fun onReloadRequested()
    fun onContentRemoved(model: ContentBaseModel)

    fun onTestResultRequested(model: ContentBaseModel, fromTestBook: Boolean)
    fun onContentOptionsClicked(model: ContentBaseModel)
    fun openPdf(model: ContentBaseModel)
    fun onDownloadClicked(model: ContentBaseModel, viewSetter: Boolean)
    fun showDeleteConfirmation(model: ContentBaseModel, isSubscribed: Boolean)
    fun onContentEdited(model: ContentBaseModel)
    fun onDownloadStatusChanged(model: ContentBaseModel, status: Int, errorMessage: String?)
    fun onContentLocked(model: ContentBaseModel)
    fun onContentPlayRequested(model: ContentBaseModel)
    fun onContentShareClicked(context: Context, model: ContentBaseModel)

    // A recording row's tap plays it; its menu opens the options sheet (details, delete).
    override fun onItemOpen(model: ContentBaseModel) = onContentPlayRequested(model)
    /**
     * Selecting a video and opening an item both lead to onContentPlayRequested.
     */
    override fun onVideoSelected(model: ContentBaseModel) = onContentPlayRequested(model)
    override fun onCourseLiveDelete(model: ContentBaseModel) = onContentOptionsClicked(model)
    override fun onLiveDelete(model: ContentBaseModel, delete: Boolean) = showDeleteConfirmation(model, delete)
    override fun onContentChanged(model: ContentBaseModel) = onContentEdited(model)
    /**
     * A document download tap goes to the share handler with the same context.
     */
    override fun onDocumentDownload(context: Context, model: ContentBaseModel) = onContentShareClicked(context, model)
    /**
     * The reAttempt flag arrives as fromTestBook.
     */
    override fun onTestSelected(model: ContentBaseModel, reAttempt: Boolean) = onTestResultRequested(model, reAttempt)
    /**
     * Opening a folder row goes to onContentLocked.
     */
    override fun onFolderOpen(model: ContentBaseModel) = onContentLocked(model)
    /**
     * The Int id is passed on as status, and the status text as errorMessage.
     */
    override fun onStatusChanged(model: ContentBaseModel, id: Int, status: String) = onDownloadStatusChanged(model, id, status)
    override fun onDocumentOpen(model: ContentBaseModel) = openPdf(model)
    /**
     * The delete flag passes through unchanged as viewSetter.
     */
    override fun onDownloadClick(model: ContentBaseModel, delete: Boolean) = onDownloadClicked(model, delete)
}
