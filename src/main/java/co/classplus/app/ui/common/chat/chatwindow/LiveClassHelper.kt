/*
 * Serves as the chat window's presenter and as a helper for its message list. Loading and sending
 * call the server through the DataManager on the io scheduler and hand results to the attached
 * ChatWindowView on the ui scheduler. Sending returns a local copy straight away and reports the
 * server's copy later through onMessageSent. The remaining methods turn server timestamps into
 * display text and manage attachment files: where each one lives, whether it is on disk,
 * downloading it and opening it. A message's downloaded path is kept in SharedPreferences under
 * its message id.
 */
package co.classplus.app.ui.common.chat.chatwindow

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.utils.DocumentHelper
import callbacks.DownloadCallback
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.chatV2.MessageStatus
import co.classplus.app.data.model.chatV2.MessageV2
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import schedulers.SchedulerProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

/**
 * The chat window's presenter: one conversation with a participant (their user id), its messages
 * and sending; how the message list shows times, days and attachments; downloaded attachments
 * remembered by message id.
 */
class LiveClassHelper<V : ChatWindowView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * Maps a message id to a local file path. The getter looks the preferences up again on each
     * use.
     */
    private val paths get() = ClassplusApplication.getContext().getSharedPreferences("chat_attachments", Context.MODE_PRIVATE)

    fun getUserId(): Int = getDataManager().userId

    fun loadMessages(participantId: Int) {
        getCompositeDisposable().add(getDataManager().getChatMessages(getDataManager().accessToken, participantId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                // A response without data shows nothing, and neither does one that arrives after
                // the view is gone.
                val data = it.data ?: return@subscribe
                if (isViewAttached()) getView().showMessages(data.messages, data.unreadCount, data.chatType)
            }, { handleError(it) }))
    }

    /** Sends a text, as a reply when parent is given; the list shows it at once as not yet sent. */
    fun sendMessage(participantId: Int, text: String, parent: MessageV2?): MessageV2 {
        val message = MessageV2().apply {
            // A fresh random key per message. The same key goes into the request body, which ties
            // the server's copy to this one.
            messageIdentifierKey = UUID.randomUUID().toString()
            userId = getUserId()
            messageText = text
            messageStatus = MessageStatus.NOT_SENT.status
        }
        val body = JsonObject().apply {
            addProperty("userId", participantId)
            addProperty("messageText", text)
            addProperty("messageIdentifierKey", message.messageIdentifierKey)
            // With no parent, Gson stores a JSON null, so the field is still present in the body.
            addProperty("parentMessageId", parent?.messageId)
        }
        getCompositeDisposable().add(getDataManager().sendChatMessage(getDataManager().accessToken, body)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ sent -> sent.data?.let { if (isViewAttached()) getView().onMessageSent(it) } }, { handleError(it) }))
        // Returned before the request completes. Its status stays NOT_SENT here.
        return message
    }

    fun formatTime(time: String?): String = format(time, "hh:mm a")

    fun formatDate(time: String?): String = format(time, "dd MMM yyyy")

    /** The day a message belongs to, to tell where a new day starts in the list. */
    fun getDateKey(time: String?): String = format(time, "yyyyMMdd")

    fun formatSenderName(name: String?): String = name.orEmpty()

    /**
     * Takes the last path segment first, so dots in folders are ignored: ".../a.b/Report.PDF"
     * gives "pdf" and ".../a.b/file" gives null. For "x.tar.gz" only "gz" is returned.
     */
    fun getFileExtension(path: String?): String? = path?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase()?.ifEmpty { null }

    fun getAttachmentType(message: MessageV2): String? = getFileExtension(message.messageAttachmentUrl)

    /** The server gives no separate thumbnails: the image itself. */
    fun getThumbnailUrl(url: String?): String? = url

    fun hasAttachment(message: MessageV2): Boolean = !message.messageAttachmentUrl.isNullOrEmpty()

    /**
     * The saved path is tried before the message's own local path. The result is true only if that
     * file is actually on disk.
     */
    fun hasLocalAttachment(message: MessageV2): Boolean =
        (getAttachmentPath(message.messageId) ?: message.messageAttachmentLocalPath)?.let { File(it).exists() } == true

    fun getAttachmentPath(messageId: String?): String? = messageId?.let { paths.getString(it, null) }

    fun saveAttachmentPath(messageId: String?, path: String?) {
        // A null messageId is ignored. A null path removes the entry, as SharedPreferences treats
        // a null string as a remove.
        if (messageId != null) paths.edit().putString(messageId, path).apply()
    }

    /** Downloads an attachment to where DocumentHelper keeps it; the callback runs on the main thread. */
    fun downloadDocument(url: String?, callback: DownloadCallback) {
        // OkHttp runs its callbacks off the main thread, so every result is posted through this
        // handler.
        val main = Handler(Looper.getMainLooper())
        // The target file is chosen before the request. It is the same place openMessage falls
        // back to, so a finished download can be found later.
        val file = DocumentHelper.AttachmentResolver.resolve(ClassplusApplication.getContext(), Attachment().apply { this.url = url }) as File
        // An empty or malformed url throws here. That failure is reported at once on the calling
        // thread, not posted.
        val request = try { Request.Builder().url(url.orEmpty()).build() } catch (e: IllegalArgumentException) { return callback.onFailure(e.message.orEmpty()) }
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { main.post { callback.onFailure(e.message.orEmpty()) } }
            override fun onResponse(call: Call, response: Response) {
                // use closes the response body on every path out of this block.
                response.use {
                    if (!it.isSuccessful) {
                        // A non-2xx reply is a failure carrying the HTTP status message, and
                        // nothing is written.
                        main.post { callback.onFailure(it.message) }
                        return
                    }
                    try {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                    } catch (e: IOException) {
                        // A partly written file is deleted, so hasLocalAttachment and openMessage
                        // never see half a download.
                        file.delete()
                        main.post { callback.onFailure(e.message.orEmpty()) }
                        return
                    }
                    // The path is only handed to the callback. Recording it with
                    // saveAttachmentPath is left to the caller.
                    main.post { callback.onSuccess(file.absolutePath) }
                }
            }
        })
    }

    fun openFile(path: String) {
        if (isViewAttached()) getView().openFile(path)
    }

    /** Opens a message's downloaded attachment. */
    fun openMessage(message: MessageV2) {
        // Lookup order is the saved path, then the message's local path, then the place
        // downloadDocument writes to.
        val path = getAttachmentPath(message.messageId) ?: message.messageAttachmentLocalPath
            ?: (DocumentHelper.AttachmentResolver.resolve(ClassplusApplication.getContext(), Attachment().apply { url = message.messageAttachmentUrl }) as File).absolutePath
        // If no file exists at the chosen path, nothing opens.
        if (File(path).exists()) openFile(path)
    }

    fun onParentMessageTapped(position: Int, parentMessageId: String?, messageId: String?) {
        if (isViewAttached()) getView().showMessage(parentMessageId)
    }

    /**
     * Reads a UTC timestamp such as "…T18:30:00.000Z" and writes it in the device's zone and
     * locale. For example, formatTime gives that hour in local time with AM or PM. A null, empty
     * or unparseable input gives "".
     */
    private fun format(time: String?, pattern: String): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            SimpleDateFormat(pattern, Locale.getDefault()).format(parser.parse(time)!!)
        } catch (e: Exception) {
            ""
        }
    }
}
