/*
 * Provides small conversion helpers. codeToIndex and indexToCode translate between the ten codes
 * from -16 to 56 in steps of 8 and the indices 1 to 10, and logLevelName names an index with an
 * FFmpeg AV_LOG constant name.
 */
package app.codec

import android.os.Bundle
import androidx.savedstate.SavedStateWriter
import androidx.savedstate.write

object FfmpegUtils {

    /**
     * Unlisted codes also map to 10, so codeToIndex(100) and codeToIndex(56) both give 10.
     */
    fun codeToIndex(code: Int) =
        when (code) {
            -16 -> 1
            -8 -> 2
            0 -> 3
            8 -> 4
            16 -> 5
            24 -> 6
            32 -> 7
            40 -> 8
            48 -> 9
            56 -> 10
            else -> 10
        }

    /**
     * Inverse of codeToIndex for indices 1 to 10; any other index throws NullPointerException.
     */
    fun indexToCode(index: Int) =
        when (index) {
            1 -> -16
            2 -> -8
            3 -> 0
            4 -> 8
            5 -> 16
            6 -> 24
            7 -> 32
            8 -> 40
            9 -> 48
            10 -> 56
            else -> throw NullPointerException()
        }

    /**
     * Appends char to builder and returns the builder's full text.
     */
    fun appendChar(char: Char, str: String, builder: StringBuilder) = run {
        builder.append(char);builder.toString()
    }

    @JvmStatic
    fun logLevelName(level: Int): String {
        return when (level) {
            1 -> "AV_LOG_STDERR"
            2 -> "AV_LOG_QUIET"
            3 -> "AV_LOG_PANIC"
            4 -> "AV_LOG_FATAL"
            5 -> "AV_LOG_ERROR"
            6 -> "AV_LOG_WARNING"
            7 -> "AV_LOG_INFO"
            8 -> "AV_LOG_VERBOSE"
            9 -> "AV_LOG_DEBUG"
            10 -> "AV_LOG_TRACE"
            else -> "null"
        }
    }

    fun skipInvalidPipe(
        savedState: Bundle,
        oldKey: String,
        newKey: String,
        defValue: String,
        originalValue: Bundle
    ): SavedStateWriter {
        return originalValue.write { this }
    }
}
