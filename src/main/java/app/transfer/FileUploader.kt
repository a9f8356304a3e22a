/*
 * Uploads files by HTTP PUT on the IO dispatcher through a lazily built OkHttp client. putFile
 * checks the shared cancelled flag before it builds the call, before it executes it and after the
 * call returns. Each of these checks turns a cancellation into an IOException failure. putFile
 * records the in-flight call in activeCall and clears it when it returns. On success it returns
 * the upload URL without its query. Otherwise the failure carries the HTTP code and the response
 * body. uploadWithListener runs a ChatController block on the IO dispatcher.
 */
package app.transfer

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 文件上传
 */
class FileUploader(
    val context: Context
) {

    /**
     * The client is created on first use by HttpClientFactory kind 0 and cast to OkHttpClient in
     * putFile.
     */
    val httpClient = lazy(HttpClientFactory(0))
    var activeCall: Call? = null
    var uploadCall: Call? = null
    /**
     * putFile only reads this flag and never resets it.
     */
    var cancelled: Boolean = false

    interface UploadListener {
        fun onProgress(progress: Int)
        fun onSuccess(file: File)
        fun onError(message: String)
    }
    suspend fun uploadWithListener(
        uploadUrl: String,
        filePath: String,
        listener: UploadListener
    ) = withContext(Dispatchers.IO, ChatController(this@FileUploader, filePath, listener, uploadUrl))

    /**
     * 上传文件到指定 URL
     *
     * @param file 要上传的文件
     * @return 上传结果（成功/失败及错误信息）
     */
    suspend fun putFile(file: File, uploadUrl: String): Result<String> {
        return withContext(Dispatchers.IO) {
            try {
                // 检查是否已取消
                if (cancelled) {
                    return@withContext Result.failure(IOException("上传已取消"))
                }

                // 验证文件存在性
                if (!file.exists()) {
                    return@withContext Result.failure(
                        IOException("文件不存在：${file.path}")
                    )
                }

                // 构建 PUT 请求
                val mediaType = null
                // A null media type sends the file with no Content-Type on the body.
                val requestBody = file.asRequestBody(mediaType)
                val request = Request.Builder()
                    .url(uploadUrl)
                    .put(requestBody)
                    .build()


                // 记录当前调用
                val call = (httpClient.value as OkHttpClient).newCall(request)
                activeCall = call

                // 执行请求（再次检查取消状态）
                if (cancelled) {
                    return@withContext Result.failure(IOException("上传已取消"))
                }

                // The call blocks this IO thread until the response arrives.
                val response = call.execute()

                // 检查是否在执行期间取消
                if (cancelled) {
                    response.close()
                    return@withContext Result.failure(IOException("上传已取消"))
                }

                // 处理响应
                if (response.isSuccessful) {
                    val locationurl = uploadUrl
                    val separator =  "?"
                    // For example, a/b.png?sig=1 becomes a/b.png, and a URL without a question
                    // mark is returned unchanged.
                    val fullAccessUrl = locationurl.substringBefore(separator)
                    return@withContext Result.success(fullAccessUrl)
                } else {
                    // Reading the body consumes it, and a null body gives the fallback text.
                    val errorMessage = response.body?.string() ?: "未知错误"
                    return@withContext Result.failure(
                        IOException("文件上传失败：HTTP ${response.code}, $errorMessage")
                    )
                }

            } catch (e: Exception) {
                // 区分取消异常和其他异常
                if (cancelled) {
                    Result.failure(IOException("上传已取消"))
                } else {
                    Result.failure(e)
                }
            } finally {
                // This runs on every return path, including the early cancel and missing-file
                // returns.
                activeCall = null
            }
        }
    }
}
