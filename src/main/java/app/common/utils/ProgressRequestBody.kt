/*
 * Streams a file as an OkHttp request body in 8 KB chunks and calls the callback after each chunk
 * with the whole percentage sent, worked out from the file's length.
 */
package app.common.utils

import callbacks.UploadCallback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/** A file upload body that reports the share sent so far (0-100) to the callback as it is written. */
class ProgressRequestBody(private val file: File, private val contentType: String?, private val callback: UploadCallback) : RequestBody() {

    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // Floored at 1 so that an empty file cannot divide by zero; the loop then ends at once and
        // reports nothing.
        val total = contentLength().coerceAtLeast(1)
        val buffer = ByteArray(8192)
        var sent = 0L
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                // Integer percentage: with a 20 000-byte file the calls give 40, 81 and then 100.
                callback.onProgress(sent * 100 / total)
            }
        }
    }
}
