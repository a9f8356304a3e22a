/*
 * Wraps a channel operation's outcome in a single value: the element itself, the shared failed
 * marker, or a Closed instance carrying the close cause. toString prints Closed results by their
 * cause and everything else, the failed marker included, as Value(...).
 */
package concurrent.channels

import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline

/**
 * Holds either a successful value or a failure marker; a closed failure carries its cause.
 */
@JvmInline
public value class ChannelResult<out T> @PublishedApi internal constructor(
        @PublishedApi internal val value: Any?
) {

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    internal class Closed(@JvmField val exception: Throwable?) : Failed() {
        /**
         * Two Closed values are equal when their causes are equal. hashCode uses the cause's hash,
         * which is 0 for a null cause.
         */
        override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Closed($exception)"
    }

    internal companion object {
        @JvmField
        val failed = Failed()
    }

    override fun toString(): String =
            when (value) {
                is Closed -> value.toString()
                else -> "Value($value)"
            }
}
