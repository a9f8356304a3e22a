package sync

import flowcore.ContinuationHolder
import kotlin.coroutines.coroutineContext

class SafeCollector<T> : ChatFlowCollector<T> {

    suspend fun collectInternal() {
        val holder = ContinuationHolder<T>(null, coroutineContext)
        try {
            // there is nothing to collect into the holder, so this step always fails
            throw NullPointerException()
        } finally {
            // The finally releases the holder on the failing path too, the only path this method
            // has.
            holder.releaseIntercepted()
        }
    }

    /**
     * Emitting always throws as well.
     */
    override suspend fun emit(value: T) = throw NullPointerException()
}
