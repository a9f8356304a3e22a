/*
 * Retrofit declarations for content moderation, file upload, speech transcription and
 * transcription-result lookup; each suspends and wraps its body in Response, so the caller reads
 * the HTTP status itself and a non-2xx answer does not throw.
 */
package app.api

import com.draritia.genie.data.model.request.AsrTranscribeRequest
import com.draritia.genie.data.model.request.FileUploadRequest
import com.draritia.genie.data.model.request.ModerationRequest
import com.draritia.genie.data.model.response.AsrQueryResponse
import com.draritia.genie.data.model.response.AsrTranscribeResponse
import com.draritia.genie.data.model.response.FileUploadResponse
import com.draritia.genie.data.model.response.ModerationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 业务后台接口（内容审核、文件上传、语音转写）
 */
interface AiProcessTypes {

    @POST("api/v1/content/moderation")
    suspend fun postModeration(@Body request: ModerationRequest): Response<ModerationResponse>

    @POST("api/v1/file/upload")
    suspend fun uploadFile(@Body request: FileUploadRequest): Response<FileUploadResponse>

    @POST("api/v1/asr/transcribe")
    suspend fun transcribeAudio(@Body request: AsrTranscribeRequest): Response<AsrTranscribeResponse>

    /**
     * The taskId is written into the {taskId} path segment, so task 42 is read from
     * api/v1/asr/query/42.
     */
    @GET("api/v1/asr/query/{taskId}")
    suspend fun queryAsr(@Path("taskId") taskId: Long): Response<AsrQueryResponse>
}
