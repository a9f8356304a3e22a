package app.transfer

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** Makes FileUploader's HTTP client on first use (its lazy initialiser); its log goes to TransferLogger. */
class HttpClientFactory(@JvmField val kind: Int) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor(TransferLogger()))
        .build()
}
