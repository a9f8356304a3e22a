package app.transfer

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the OkHttp client of the file transfers (kind 0): long timeouts for large files, logging
 * through TransferLogger.
 */
class HttpClientFactory(private val kind: Int) : () -> Any {
    /**
     * kind is not read; every instance builds the same client. BASIC logs request and response
     * lines, not bodies.
     */
    override fun invoke(): Any = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor(TransferLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()
}
