/*
 * Base for API clients: construction builds one Retrofit instance per object, backed by an OkHttp
 * client with 30-second connect, read and write timeouts and the ClearDialogListener interceptor,
 * and converting JSON through Gson.
 */
package net.selnedor

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit as RestAdapter
import java.util.concurrent.TimeUnit

abstract class BaseApiClient {
    val service: RestAdapter;

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(ClearDialogListener())
        // built but never added to the client
        HttpLoggingInterceptor(HttpLogger())
        val client = builder.build()
        val retrofitBuilder = RestAdapter.Builder()
        // The endpoint.api system property is read once per instance; Retrofit requires the base
        // URL to end with a slash so that relative paths resolve under it.
        retrofitBuilder.baseUrl(System.getProperty("endpoint.api", "https://api.example") + "/")
        retrofitBuilder.callFactory(client)
        val gson = Gson()
        retrofitBuilder.addConverterFactory(JsonConverterFactory.create(gson.newBuilder().create()))
        service = retrofitBuilder.build()
    }
}
