package net.selnedor

import logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the HTTP log lines to the module's log. */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // logging.Logger2.log writes at debug level under the tag HttpLog.
        Logger2.log("HttpLog", message)
    }
}
