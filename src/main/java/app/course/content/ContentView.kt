/*
 * Extends the adapter's listener with the screen's own handlers, and its default methods route
 * each row callback to the matching handler, so an implementing screen writes only the handlers.
 * The two live-delete callbacks do nothing.
 */
package app.course.content

import android.content.Context
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.model.videostore.content.GetBatchContentModel

/**
 * The course content screen as its presenter sees it. It also answers the rows' taps
 * (ContentAdapter.ContentListener): each tap goes to the screen's handler of the same job.
 */
interface ContentView : ContentAdapter.ContentListener {
    /**
     * Receives the presenter's error text, which may be empty.
     */
    fun showError(message: String)
    fun onContentListLoaded(batchContentModel: GetBatchContentModel.BatchContentModel?)
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun onRetry()
    fun onVideoClicked(contentBaseModel: ContentBaseModel)
    fun onContentClicked(contentBaseModel: ContentBaseModel)
    fun onContentDownloadRequested(contentData: ContentBaseModel, reqCode: Int, reqState: String?)
    fun onDownloadRequested(contentData: ContentBaseModel, cancel: Boolean)
    fun requestPdfDownload(context: Context, contentData: ContentBaseModel)
    fun onTestActionRequested(contentData: ContentBaseModel, online: Boolean)
    fun onContentPreviewClicked(contentBaseModel: ContentBaseModel)
    fun onContentSelected(contentBaseModel: ContentBaseModel)
    fun onContentViewed(contentBaseModel: ContentBaseModel)
    fun openPdfViewer(contentBaseModel: ContentBaseModel)
    fun startDownload(content: ContentBaseModel, cancel: Boolean)

    override fun onContentChanged(model: ContentBaseModel) = onContentViewed(model)
    override fun onDocumentDownload(context: Context, model: ContentBaseModel) = requestPdfDownload(context, model)
    override fun onItemOpen(model: ContentBaseModel) = onContentClicked(model)
    /**
     * The reAttempt flag is passed on unchanged as online.
     */
    override fun onTestSelected(model: ContentBaseModel, reAttempt: Boolean) = onTestActionRequested(model, reAttempt)
    override fun onFolderOpen(model: ContentBaseModel) = onContentSelected(model)
    override fun onVideoSelected(model: ContentBaseModel) = onVideoClicked(model)
    /**
     * The row's id goes on as reqCode and its status as reqState.
     */
    override fun onStatusChanged(model: ContentBaseModel, id: Int, status: String) = onContentDownloadRequested(model, id, status)
    override fun onDocumentOpen(model: ContentBaseModel) = openPdfViewer(model)
    /**
     * A true delete flag reaches onDownloadRequested as cancel.
     */
    override fun onDownloadClick(model: ContentBaseModel, delete: Boolean) = onDownloadRequested(model, delete)
    /**
     * Live-delete taps are ignored unless a screen overrides these.
     */
    override fun onLiveDelete(model: ContentBaseModel, delete: Boolean) {}
    override fun onCourseLiveDelete(model: ContentBaseModel) {}
}
