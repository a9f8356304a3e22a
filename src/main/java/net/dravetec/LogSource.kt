package net.dravetec

import app.info.LogParams
import okhttp3.logging.HttpLoggingInterceptor

/** Writes OkHttp's request/response log lines under the client's log tag. */
class LogSource(private val logParams: LogParams) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Logger2 here is net.dravetec.Logger2, which writes at debug level.
        Logger2.log(logParams.tag, message)
    }
}
