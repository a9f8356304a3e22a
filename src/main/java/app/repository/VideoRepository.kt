/*
 * Groups the video work behind one object: uploads with progress through FileUploader, audio
 * extraction off the main thread, and cancellation of transfers together with a polling job set by
 * the caller.
 */
package app.repository

import app.api.AiProcessTypes
import app.api.VideoParseApi
import app.media.AudioExtractor
import app.media.AudioFileInfo
import app.transfer.FileUploader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class VideoRepository(
    val videoParseApiService: VideoParseApi,
    val mainApiService: AiProcessTypes,
    val fileTransfer: FileUploader
) {
    /**
     * Assigned from outside; cancel() stops this job and then clears the reference.
     */
    var cachedResult: Job? = null

    /**
     * The url becomes uploadUrl and platform is passed as filePath, and the result is whatever
     * uploadWithListener returns.
     */
    suspend fun fetchVideoInfo(
        url: String,
        platform: String,
        callback: FileUploader.UploadListener
    ) = fileTransfer.uploadWithListener(
        uploadUrl = url,
        filePath = platform,
        listener = callback
    )

    suspend fun extractAudio(file: File): Result<AudioFileInfo> {
        return try {
            // Extraction runs on Dispatchers.IO. A null from extract becomes a failure, and any
            // thrown Exception is wrapped in the Result rather than rethrown.
            val audio = withContext(Dispatchers.IO) { AudioExtractor(file).extract(this) }
            audio?.let { Result.success(it) } ?: Result.failure(Exception("音频提取失败"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** Stops the running download or upload and the polling job handed over by the view model. */
    fun cancel() {
        // All three targets are nullable, so cancelling when nothing is in flight does nothing.
        fileTransfer.activeCall?.cancel()
        fileTransfer.uploadCall?.cancel()
        cachedResult?.cancel()
        cachedResult = null
    }

    suspend fun transferFile(file: File, fileName: String): Result<String> {
        return fileTransfer.putFile(file, fileName)
    }
}
