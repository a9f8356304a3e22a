package app.repository

import X3.r0_2
import app.api.AiProcessTypes
import app.api.VideoParseApi
import app.media.AudioExtractor
import app.media.AudioFileInfo
import app.transfer.FileUploader
import app.viewmodel.DownloadCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the three API and transfer services that every repository call goes through.
 */
class VideoRepository(
    val videoParseApiService: VideoParseApi,
    val mainApiService: AiProcessTypes,
    val fileTransfer: FileUploader
) {
    var cachedResult: r0_2? = null

    suspend fun fetchVideoInfo(
        url: String,
        platform: String,
        callback: DownloadCallback
    ) = fileTransfer.uploadWithListener(
        filePath = url,
        fileName = platform,
        listener = callback
    )

    suspend fun extractAudio(file: File): Result<AudioFileInfo> {
        return try {
            // Extraction runs on the IO dispatcher so the calling coroutine's thread is not
            // blocked.
            val audio = withContext(Dispatchers.IO) { AudioExtractor(videoFile = file).extract() }
            // A null result becomes a failure, so callers only need to check the Result.
            audio?.let { Result.success(it) } ?: Result.failure(Exception("音频提取失败"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun transferFile(file: File, fileName: String): Result<String> {
        return fileTransfer.putFile(file, fileName)
    }
}
