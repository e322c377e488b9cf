/*
 * Turns each ContentAdapter row callback into one of the eleven abstract handlers declared here,
 * through default bodies, so an implementer writes only those handlers. Two row events share
 * onContentClicked and two share onContentRemoved, and several arguments arrive under another
 * parameter name.
 */
package courseupdates

import android.content.Context
import app.course.content.ContentAdapter
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/**
 * The course updates feed's answers to its rows (ContentAdapter.ContentListener): each row event
 * goes to the feed's handler of the same job. Opening a row also saves it as the content in
 * progress (onSaveContent).
 */
interface CourseUpdatesContentListener : ContentAdapter.ContentListener {
    fun onTestClicked(cmsDataModel: ContentBaseModel, isPerformingAction: Boolean)
    fun onContentClicked(cmsDataModel: ContentBaseModel)
    fun openContent(cmsDataModel: ContentBaseModel)
    /**
     * No default below forwards to this handler or to onContentUpdated, so either one runs only
     * when called directly.
     */
    fun onContentShared(cmsDataModel: ContentBaseModel)
    fun onSaveContent(content: ContentBaseModel)
    fun onContentDownloaded(context: Context, content: ContentBaseModel)
    fun onContentStatusChanged(content: ContentBaseModel, savedTime: Int, status: String?)
    fun onContentUpdated(content: ContentBaseModel, showMsg: Boolean)
    fun onContentModified(content: ContentBaseModel, showMsg: Boolean)
    fun onContentRemoved(cmsDataModel: ContentBaseModel)
    fun openPdf(cmsDataModel: ContentBaseModel)

    /**
     * Opening an item and opening a folder (onFolderOpen) both end in onContentClicked, so that
     * handler has to tell the two kinds apart itself.
     */
    override fun onItemOpen(model: ContentBaseModel) = onContentClicked(model)
    override fun onVideoSelected(model: ContentBaseModel) = openContent(model)
    override fun onFolderOpen(model: ContentBaseModel) = onContentClicked(model)
    override fun onTestSelected(model: ContentBaseModel, reAttempt: Boolean) = onTestClicked(model, reAttempt)
    override fun onDocumentOpen(model: ContentBaseModel) = openPdf(model)
    override fun onContentChanged(model: ContentBaseModel) = onSaveContent(model)
    override fun onDocumentDownload(context: Context, model: ContentBaseModel) = onContentDownloaded(context, model)
    /**
     * The row's id is passed on as savedTime, and its non-null status goes into a nullable
     * parameter.
     */
    override fun onStatusChanged(model: ContentBaseModel, id: Int, status: String) = onContentStatusChanged(model, id, status)
    override fun onDownloadClick(model: ContentBaseModel, delete: Boolean) = onContentModified(model, delete)
    /**
     * The delete flag is dropped here: a live row's removal and a course-live removal both reach
     * onContentRemoved with the model alone.
     */
    override fun onLiveDelete(model: ContentBaseModel, delete: Boolean) = onContentRemoved(model)
    override fun onCourseLiveDelete(model: ContentBaseModel) = onContentRemoved(model)
}
