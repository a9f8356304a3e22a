package r4

import java.util.logging.Level

/**
 * A receiver of log lines with a java.util.logging level (PhoneLoginListener writes them to logcat).
 */
interface LogHandler {
    fun logMessage(level: Level, message: String)
    /**
     * Same as logMessage, with the throwable to log alongside the message.
     */
    fun logThrowable(level: Level, message: String, throwable: Throwable)
}
