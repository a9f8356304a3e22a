package app.database

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The main backend client's interceptor. No body encryption is known for the backend (no key or
 * cipher for it is in the tree), so requests pass as SignInterceptor signed them.
 */
class EncryptionInterceptor : Interceptor {
    /**
     * Passes the request through untouched; the response from the chain is returned directly.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
