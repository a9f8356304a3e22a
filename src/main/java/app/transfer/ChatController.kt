/*
 * Runs the download as a suspend function that returns a Result. It builds a GET on the uploader's
 * client and stores the call on the uploader while it runs. It streams the body to disk, reports
 * percentages and then success. Any exception becomes a failure Result and an onError message.
 */
package app.transfer

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The download of FileUploader.uploadWithListener: GETs [url] into the cache folder as [fileName],
 * reporting progress, the finished file or the error to [listener].
 */
class ChatController(
    private val uploader: FileUploader,
    private val fileName: String,
    private val listener: FileUploader.UploadListener,
    private val url: String
) : suspend (CoroutineScope) -> Result<File> {

    override suspend fun invoke(scope: CoroutineScope): Result<File> {
        val call = (uploader.httpClient.value as OkHttpClient).newCall(Request.Builder().url(url).get().build())
        // The running call is visible on the uploader for as long as it lasts; the finally block
        // clears it on every outcome.
        uploader.uploadCall = call
        return try {
            // execute blocks the current thread until the response arrives. use closes the
            // response after success and after failure.
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw IOException("下载失败：HTTP ${response.code}")
                val dir = File(uploader.context.cacheDir, "video").apply { mkdirs() }
                val file = File(dir, fileName)
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Progress is reported only when the length is known. Example: total
                            // 1000 and done 250 gives 25. With a length of -1, no progress is
                            // sent.
                            if (total > 0) listener.onProgress((done * 100 / total).toInt())
                        }
                    }
                }
                listener.onSuccess(file)
                Result.success(file)
            }
        } catch (e: Exception) {
            // A cancel flag on the uploader or on the call turns the error into a cancellation
            // message instead of the raw exception.
            val error = if (uploader.cancelled || call.isCanceled()) IOException("下载已取消") else e
            listener.onError(error.message ?: "下载失败")
            Result.failure(error)
        } finally {
            uploader.uploadCall = null
        }
    }
}
