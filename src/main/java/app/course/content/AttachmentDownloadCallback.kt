/*
 * Handles the result of downloading a content item's attachment. On failure it shows a toast and
 * opens PdfViewerActivity with the attachment's URL. On success it marks the model, tells the
 * adapter's content listener, and opens the saved file either in PdfViewerActivity or through
 * FileUtils, depending on the model's flag.
 */
package app.course.content

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.common.download.DownloadCallback
import app.common.utils.ViewUtils
import app.common.utils.FileUtils
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.common.pdfview.PdfViewerActivity
import co.stan.xxnzg.R
import java.io.File

class AttachmentDownloadCallback(
    private val context: Context,
    private val model: ContentBaseModel,
    private val contentAdapter: ContentAdapter,
    private val attachment: Attachment
): DownloadCallback {

    /**
     * On failure the viewer gets the attachment URL under PARAM_DOC_URL instead of a local file
     * path.
     */
    override fun onDownloadFailed(errorMessage: String) {
        Toast.makeText(
            context,
            context.getString(R.string.downloading_failed_try_again),
            Toast.LENGTH_SHORT
        ).show()

        context.startActivity(
            Intent(context, PdfViewerActivity::class.java).apply {
                putExtra("PARAM_DOC_URL", attachment.url)
            }
        )
    }

    override fun onDownloadSucceeded(downloadFilePath: String) {
        Toast.makeText(context, context.getString(R.string.file_successfully_downloaded_msg), Toast.LENGTH_SHORT).show()
        // The status is set before the listener call, so onContentDownloaded already sees status 3
        // on the model.
        model.status = 3
        contentAdapter.contentListener.onContentDownloaded(model, contentAdapter.viewMode, downloadFilePath)

        // If ViewUtils.isAllowed rejects the flag, the file goes to the in-app viewer with the
        // item's name and description; otherwise FileUtils.openFile gets the local file.
        if (!ViewUtils.isAllowed(model.isAllowOutSideAppPdfDownload)) {
            context.startActivity(
                Intent(context, PdfViewerActivity::class.java).apply {
                    putExtra("PARAM_DOC_NAME", model.name)
                    putExtra("PARAM_DOC_DESCRIPTION", model.description)
                    putExtra("PARAM_DOC_FILE", downloadFilePath)
                }
            )
        } else {
            FileUtils.openFile(context, File(downloadFilePath))
        }
    }
}
