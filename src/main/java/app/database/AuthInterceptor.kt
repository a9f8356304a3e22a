package app.database

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The video-parser client's interceptor. The tree holds no scheme of its own for the parser host
 * beyond the signature SignInterceptor adds, so requests pass as signed.
 */
class AuthInterceptor : Interceptor {
    /**
     * Forwards the request unchanged and returns the chain's response as it is.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
