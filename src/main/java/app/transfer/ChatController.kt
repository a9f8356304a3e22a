package app.transfer

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * FileUploader.uploadWithListener's work on Dispatchers.IO: fetches [url] into [filePath], telling the
 * listener the progress in percent, then the file, or the error (cancelled included).
 */
class ChatController(
    private val uploader: FileUploader,
    private val filePath: String,
    private val listener: FileUploader.UploadListener,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(filePath)
        try {
            val call = (uploader.httpClient.value as OkHttpClient).newCall(Request.Builder().url(url).build())
            uploader.uploadCall = call
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                val total = body.contentLength()
                var done = 0L
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            if (uploader.cancelled) throw IOException("已取消")
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            if (total > 0) listener.onProgress((done * 100 / total).toInt())
                        }
                    }
                }
            }
            listener.onSuccess(file)
        } catch (e: Exception) {
            listener.onError(if (uploader.cancelled) "已取消" else e.message ?: e.toString())
        } finally {
            uploader.uploadCall = null
        }
    }
}
