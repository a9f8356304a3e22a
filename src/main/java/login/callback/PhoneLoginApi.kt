/*
 * Declares two suspending Retrofit POST calls, one that sends a login SMS code and one that logs
 * in. Both take the same pkg, tk, os and type query parameters and an OneKeyLoginRequestBean body,
 * and both return an OneKeyLoginResultBean.
 */
package login.callback

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PhoneLoginApi {


    /**
     * 用户发送验证码
     * */
    @POST("api/v1/user/send/login/sms")
    suspend fun sendSmsCode(
        @Query("pkg") pkg: String,
        @Query("tk") tk: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean


    /**
     * 用户登录
     * */
    @POST("api/v1/user/login")
    suspend fun login(
        @Query("pkg") pkg: String,
        @Query("tk") tk: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body body: OneKeyLoginRequestBean,
    ): OneKeyLoginResultBean

}
