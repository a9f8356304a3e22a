/*
 * An HTTP logging sink that ignores every message it receives.
 */
package app.transfer

import okhttp3.logging.HttpLoggingInterceptor

class TransferLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Messages are discarded
    }
}
