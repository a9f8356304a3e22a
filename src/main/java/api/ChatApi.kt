/*
 * Retrofit declarations for the chat server's model list and new-session calls; both suspend and
 * return the server's ApiResData wrapper directly.
 */
package api

import com.solrodor.kmzs.bean.AiModelBean
import com.solrodor.kmzs.bean.ApiResData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The chat server's calls besides the answer stream. */
interface ChatApi {
    @GET("api/v1/ai/chat/model/list")
    suspend fun fetchChannels(): ApiResData<List<AiModelBean>>

    @POST("api/v1/ai/chat/session/new")
    suspend fun fetchNewSessionId(@Body params: Map<String, String>): ApiResData<String>
}
