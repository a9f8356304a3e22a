/*
 * One Retrofit call that posts a video parse request and suspends until the wrapped Response
 * arrives, non-2xx statuses included.
 */
package app.api

import com.draritia.genie.data.model.request.VideoParseRequest
import com.draritia.genie.data.model.response.VideoParseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 视频链接解析接口
 */
interface VideoParseApi {

    @POST("api/v1/video/parse")
    suspend fun parseVideo(@Body request: VideoParseRequest): Response<VideoParseResponse>
}
