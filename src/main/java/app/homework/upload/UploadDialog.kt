/*
 * Shows a non-cancelable progress dialog while a list of files is uploaded one after another, then
 * hands every resulting attachment, whether it succeeded or failed, to the listener. Uploads run
 * in a coroutine on the IO dispatcher. For each file, postUploadRequest first gets a signed URL,
 * and then a FileUploader sends the file and reports progress and completion. Those reports travel
 * as events through uploadSubject to observeProgress, which updates the views on the main thread
 * and counts finished files. When that count reaches the number of paths, the dialog dismisses
 * itself and calls onAllUploaded.
 */
package app.homework.upload

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.s3Upload.UploadResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.stan.xxnzg.R
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.common.utils.AppUtils
import app.common.utils.FileUploader
import app.common.utils.FileUtils
import app.common.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import callbacks.UploadCallback
import io.reactivex.disposables.Disposable
import androidx.core.content.ContextCompat
import co.classplus.app.data.DataManager

class UploadDialog : Dialog {

    private var titleView: TextView? = null
    private var doneView: TextView? = null
    private var countView: TextView? = null
    private var percentageView: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Number of paths given. It is set in onCreate and compared against uploadedCount to decide
     * when the batch is finished.
     */
    private var totalCount = 0
    /**
     * Last progress value drawn. A ProgressEvent carrying the same value is skipped, so repeats do
     * not redraw the views.
     */
    private var lastBytes: Long = 0

    /**
     * Incremented only in the main-thread observer, once per UploadDoneEvent, whether the file
     * succeeded or failed.
     */
    @Volatile
    private var uploadedCount = 0

    private var disposable: Disposable? = null
    private var filePaths: ArrayList<String>? = null
    private var dataManager: DataManager
    var listener: UploadListener
        private set
    private val isFromUri: Boolean

    /**
     * Carries ProgressEvent and UploadDoneEvent from the upload callbacks to observeProgress.
     */
    private var uploadSubject = UploadEventBus()
    /**
     * Finished attachments in completion order. Each name is made distinct before it is added, and
     * the whole list goes to onAllUploaded.
     */
    private val attachments = ArrayList<Attachment>()

    /**
     * Owns the upload coroutine and is cancelled in onStop.
     */
    private val scope = MainScope()

    constructor(
        context: Context,
        filePaths: ArrayList<String>?,
        dataManager: DataManager,
        listener: UploadListener,
        isFromUri: Boolean = false
    ) : super(context) {
        this.filePaths = filePaths
        this.dataManager = dataManager
        this.listener = listener
        this.isFromUri = isFromUri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_upload_attachments)
        titleView = findViewById(R.id.tv_dialog_title)
        progressBar = findViewById(R.id.dialog_progressBar)
        doneView = findViewById(R.id.tv_done)
        countView = findViewById(R.id.tv_dialog_count)
        percentageView = findViewById(R.id.tv_dialog_percentage)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelling disabled, the done view is the only user path out before all uploads
        // finish.
        setCancelable(false)
        // Only the progress layer of the bar is tinted, so the other layers keep their colours.
        val progressDrawable = progressBar?.progressDrawable as LayerDrawable
        val progress = progressDrawable.findDrawableByLayerId(android.R.id.progress)
        ViewUtils.tintDrawable(progress, ContextCompat.getColor(context, R.color.progress_front))

        // Dismisses the dialog and reports cancellation even if uploads are still running.
        doneView?.setOnClickListener {
            dismiss()
            listener.onCancelled()
        }

        // The subscriber is attached before uploadAll launches, so events from the first upload
        // already have an observer.
        observeProgress()


        // A null list starts nothing and leaves the count at 0/0, and an empty list does the same.
        // In both cases no UploadDoneEvent arrives, so the dialog closes only through the done
        // view.
        filePaths?.let {
            totalCount = it.size
            uploadAll(it)
        }

        countView?.text = "$uploadedCount/$totalCount"
        percentageView?.text = "0%"
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the scope and disposing the subscription stop this dialog from updating its
        // views or calling the listener after it stops.
        scope.cancel()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Files are handled in list order inside one coroutine. Each uploadAttachment call first waits
     * for its signed-URL request, which runs blocking through execute.
     */
    fun uploadAll(filePaths: ArrayList<String>) {
        scope.launch(Dispatchers.IO) {
            for (path in filePaths) {
                uploadAttachment(File(path), path)
            }
        }
    }


    /**
     * This call is synchronous and must run off the main thread, as uploadAll arranges. It returns
     * the body only for HTTP 200. A 401 triggers the unauthorized notification, and any other code
     * or an IOException returns null, which uploadAttachment reports as a no-internet failure.
     */
    fun postUploadRequest(request: JsonObject): UploadResponseModel? {
        var responseModel: UploadResponseModel? = null
        try {
            val call = dataManager.getSignedUploadUrls(
                dataManager.accessToken,
                request
            )
            val response = call!!.execute()
            if (response!!.code() == 200) {
                responseModel = response.body()
            } else if (response.code() == 401) {
                RetrofitException.httpError(
                    response.raw().request.url.toString(), response, null
                ).notifyUnauthorized()
            }
        } catch (ignore: IOException) {
        }
        return responseModel
    }

    private fun uploadAttachment(file: File, externalUri: String) {
        val response = postUploadRequest(AppUtils.createUploadRequest(FileUtils.getFileExtension(file), 1, false))
        // Each branch ends in exactly one UploadDoneEvent per file so that uploadedCount can reach
        // totalCount. An empty or failed URL request is reported with the no-internet reason.
        if (response?.data != null && response.data.size > 0) {
            // Only the first signed URL and key in the response are used.
            val signedUrl = (response.data[0] as UploadResponseModel.UploadResponse).uploadSignedUrl
            val keyUrl = (response.data[0] as UploadResponseModel.UploadResponse).key
            val type = FileUtils.getFileExtension(file)
            val uploader = FileUploader(file, signedUrl, keyUrl, type, dataManager)

            uploader.setCallback(object : UploadCallback {

                override fun onProgress(value: Long) {
                    uploadSubject.send(ProgressEvent(value))
                }

                override fun onSuccess(attachment: Attachment) {
                    // The upload flag is 1 on success and 2 on failure. In both cases the local
                    // path and URI are set from the original path string.
                    attachment.setIsUploaded(1)
                    attachment.localPath = externalUri
                    attachment.pathUri = Uri.parse(externalUri)
                    attachment.failureReason = ""
                    uploadSubject.send(UploadDoneEvent(attachment))
                }

                override fun onFailure(exception: Exception) {
                    // A failure still yields an attachment that carries the file's name and
                    // extension, with the generic upload-failure reason.
                    val failedAttachment = Attachment(FileUtils.getFileExtension(file), "", "", file.name)
                    failedAttachment.setIsUploaded(2)
                    failedAttachment.localPath = externalUri
                    failedAttachment.pathUri = Uri.parse(externalUri)
                    failedAttachment.failureReason = context.getString(R.string.unable_to_upload)
                    uploadSubject.send(UploadDoneEvent(failedAttachment))
                }
            })
            uploader.executeWithProgress()
        } else {
            val failedAttachment = Attachment(FileUtils.getFileExtension(file), "", "", file.name)
            failedAttachment.setIsUploaded(2)
            failedAttachment.localPath = externalUri
            failedAttachment.pathUri = Uri.parse(externalUri)
            failedAttachment.failureReason = context.getString(R.string.no_internet_connection)
            uploadSubject.send(UploadDoneEvent(failedAttachment))
        }
    }


    fun observeProgress() {
        // Work is subscribed on the IO scheduler, but every event is handled on the main thread,
        // so view updates and counter changes happen there.
        val observable = uploadSubject.toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe({ event ->
            when (event) {
                is UploadDoneEvent -> {
                    uploadedCount++
                    countView?.text = "$uploadedCount/$totalCount"
                    // The attachment is renamed before it is added, so it is compared only against
                    // files that have already finished.
                    event.attachment?.let {
                        uniquifyFileName(it)
                        attachments.add(it)
                    }
                    // Example: with 3 paths, the third completion dismisses the dialog and passes
                    // all 3 attachments.
                    if (uploadedCount == totalCount) {
                        dismiss()
                        listener.onAllUploaded(attachments)
                    }
                }

                is ProgressEvent -> {
                    event.progress?.toLong()?.let {
                        if (lastBytes != it) {
                            lastBytes = it
                            // Example: with 4 files, 1 done and progress 50, each file is worth
                            // 100/4 = 25. The result is 1*25 + 50/100*25 = 37.5, shown as 37%.
                            val percentage = calculatePercentage(it, totalCount, uploadedCount)
                            progressBar?.progress = percentage
                            percentageView?.text = "$percentage%"
                        }
                    }
                }
            }
        }, { throwable -> throwable.printStackTrace() })
    }

    /**
     * In the attachments, check if any attachment's fileName
     * matches with this one. If match found, increase append name.
     */
    private fun uniquifyFileName(attachment: Attachment) {
        var appendName = FileUtils.removeExtension(attachment.fileName)
        var append = 0
        // Example: with notes.pdf and notes_1.pdf already listed, a new notes.pdf is tried as
        // notes, then notes_1, then notes_2, and ends as notes_2.pdf. Names are compared without
        // extensions, so report.doc and report.pdf also clash.
        while (attachments
            .find { FileUtils.removeExtension(it.fileName) == appendName } != null
        ) {
            append++
            appendName = FileUtils.removeExtension(attachment.fileName) + "_$append"
        }
        // The extension is taken from the original name and reattached after the suffix.
        val extension = FileUtils.getExtensionFromName(attachment.fileName)
        attachment.fileName = "$appendName.$extension"
    }

    private fun calculatePercentage(bytes: Long, totalCount: Int, uploadedCount: Int): Int {
        // Each file is worth an equal share of 100. Finished files count whole, and the progress
        // value is read as a percentage of the current file.
        val percentage = 100.0 / totalCount
        return (uploadedCount * percentage + bytes / 100.0 * percentage).toInt()
    }

    /**
     * The dialog ends through onAllUploaded after the last completion or through onCancelled from
     * the done view.
     */
    interface UploadListener {
        fun onAllUploaded(attachments: ArrayList<Attachment>)

        fun onCancelled()
    }
}
