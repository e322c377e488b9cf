/*
 * Shares, saves and downloads images. downloadImage decodes a Base64 URL, hands it to
 * DownloadManager, and records the requested action and share text in two in-memory maps keyed by
 * download id. scanAndShare later looks up that id, has the media scanner index the finished file,
 * and opens a share chooser through shareImage unless the action was a save. The other methods
 * write a bitmap to the shared Pictures collection, or insert it into MediaStore and share it
 * directly or to WhatsApp.
 */
package app.common.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.widget.Toast
import co.classplus.app.data.model.leaderboard.WhatsAppSharingContent
import co.stan.xxnzg.R
import app.common.utils.ShareHelper
import java.io.File
import java.io.OutputStream
import java.text.DateFormat
import java.util.Date
import java.util.HashMap
import kotlin.math.roundToInt

object ImageShareHelper {

    fun shareImage(msg: String?, context: Context, path: String?, uri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, msg)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /**
     * Decodes twice. The outer Base64 gives text whose comma-separated parts are split apart, and
     * only the second part is decoded again into image bytes. Text with no comma returns null.
     */
    fun decodeBase64Bitmap(bas64EncodedData: String): Bitmap? {
        val baseBytes = Base64.decode(bas64EncodedData, Base64.DEFAULT)
        val base64Data = String(baseBytes, Charsets.UTF_8).split(",")
        if (base64Data.size < 2) return null
        val decodedData = Base64.decode(base64Data[1], Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedData, 0, decodedData.size)
    }

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    /**
     * Uses the system display metrics rather than any context's, then rounds. For example, 1.3 dp
     * at density 1.5 is 1.95, which rounds to 2 px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).roundToInt()
    }

    fun decodeBase64Url(encodedUrl: String?): String {
        val baseBytes = Base64.decode(encodedUrl, Base64.DEFAULT)
        return String(baseBytes, Charsets.UTF_8)
    }

    fun downloadImage(encodedUrl: String, context: Context, action: String, fileName: String?, msg: String?) {
        val url = decodeBase64Url(encodedUrl)
        try {
            // A null or empty name falls back to the current epoch millis, saved as that name plus
            // .jpg under the public Pictures directory.
            val filename = if (fileName.isNullOrEmpty()) System.currentTimeMillis().toString() else fileName
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri).apply {
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setTitle(filename)
                setMimeType("image/jpeg")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "${File.separator}${filename}.jpg")
            }
            // The id returned by enqueue is the key scanAndShare reads later. If there is no
            // download service, nothing is enqueued and nothing is recorded.
            dm?.enqueue(request)?.let { downloadId ->
                // Store action per download
                actionByDownloadId[downloadId] = action
                textByDownloadId[downloadId] = msg
            }
        } catch (e: Exception) {
            // Any exception while building or enqueuing the request is shown as a short toast
            // instead of propagating.
            Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    fun saveImageToGallery(bitmap: Bitmap, context: Context, fileName: String?) {
        val imageName = if (fileName.isNullOrEmpty()) "${System.currentTimeMillis()}.jpg" else "$fileName.jpg"
        var fos: OutputStream? = null

        // From Android 10 the image is written through a MediaStore insert with a relative path.
        // Before that it is written straight to a File in the public Pictures directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Android 10+ -> Use MediaStore API
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // For older versions (below Android 10), use the traditional file saving approach
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(directory, imageName)
            fos = java.io.FileOutputStream(file)
        }

        // If no stream was obtained, for example because the insert returned null, nothing is
        // written and no toast appears. use closes the stream after the full-quality JPEG is
        // written.
        fos?.use { outputStream ->
            // Compress and save the bitmap to the file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            Toast.makeText(context, context.getString(R.string.saved_to_pictures), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * These maps hold the values passed to downloadImage until scanAndShare reads them by download
     * id.
     */
    private val actionByDownloadId = HashMap<Long, String>()
    private val textByDownloadId = HashMap<Long, String?>()

    /**
     * A non-null bitmap is inserted into MediaStore, titled with the current date-time, so it has
     * a URI to attach. A null bitmap shares text only.
     */
    fun shareBitmap(qrCodeBitmap: Bitmap?, mContext: Context, shareable: String? = null) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                qrCodeBitmap?.let {
                    val date: String = DateFormat.getDateTimeInstance().format(Date())
                    val path: String = MediaStore.Images.Media.insertImage(mContext.contentResolver, it, date, null)
                    putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                }
                putExtra(Intent.EXTRA_TEXT, shareable)
            }
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.share)))
        } catch (e: Exception) {
            Toast.makeText(mContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    fun shareToWhatsApp(context: Context, sharingContent: WhatsAppSharingContent) {
        // Without a bitmap this returns early. If WhatsApp is not installed, only the text is
        // shared through ShareHelper, and nothing happens when there is no text.
        sharingContent.bitmap ?: return
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, sharingContent.bitmap, DateFormat.getDateTimeInstance().format(Date()), null)
        val imageUri = Uri.parse(path)
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(imageUri, context.contentResolver.getType(imageUri))
            putExtra(Intent.EXTRA_STREAM, imageUri)
            sharingContent.shareText?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
            setPackage("com.whatsapp")
        }

        try {
            context.startActivity(sharingIntent)
        } catch (e: ActivityNotFoundException) {
            sharingContent.shareText?.let {
                ShareHelper.getInstance2().shareViaWhatsApp(it, context)
            }
        }
    }

    fun scanAndShare(absolutePath: String, mContext: Context, id: Long) {
        val shareable = textByDownloadId[id]
        // Ids that downloadImage never recorded are ignored. A save-only download stops here
        // because the file is already in Pictures.
        if (!actionByDownloadId.containsKey(id)) return
        if (actionByDownloadId[id] == "ACTION_IMAGE_SAVE") return

        MediaScannerConnection.scanFile(mContext, arrayOf(absolutePath), null) { path, uri ->
                shareImage(shareable, mContext, path, uri)
        }
    }
}
