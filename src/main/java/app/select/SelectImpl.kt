/*
 * Keeps a lock-free state in a volatile field that changes only through stateUpdater
 * compare-and-set. tryResume appends tokens to an immutable list held as the state, cancel
 * replaces any state except RESUMED with CANCELLED, and invoke routes a completion cause to
 * cancel.
 */
package app.select

import app.continuation.ContinuationNode
import app.continuation.ResumeContinuation
import app.coroutine.SelectInstance
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class SelectImpl<Q> : ContinuationNode(), ChatListener<Q> {
    @Volatile
    private var state: Any? = null

    @JvmField
    var result: Any? = null

    // Adds the token to the pending list: 1 when added, 2 when cancelled, 3 when already resumed.
    fun tryResume(token: Any?): Int {
        while (true) {
            val curState = state
            when {
                // Spins without returning while another party holds the state as a
                // ResumeContinuation.
                curState is ResumeContinuation -> continue
                curState === RESUMED -> return 3
                curState is SelectImpl<*>.Registration -> return 3
                curState === CANCELLED -> return 2
                curState === EMPTY -> {
                    if (stateUpdater.compareAndSet(this, curState, listOf(token))) {
                        return 1
                    }
                }

                curState is List<*> -> {
                    // Builds a new list. If another thread changed the state first, the
                    // compare-and-set fails and the loop retries with the fresh value.
                    val newState = curState + token
                    if (stateUpdater.compareAndSet(this, curState, newState)) {
                        return 1
                    }
                }

                else -> error("Unexpected state: $curState")
            }
        }
    }

    override fun setResult(token: Any?) {
        this.result = token
    }

    override fun canSelect(token: Any?, value: Any?): Boolean {
        // Calls tryResume, so the token is added to the pending list as a side effect of the
        // check.
        return tryResume(token = token) == 0
    }

    override fun onRegister(select: SelectInstance<*>, index: Int) {
    }

    override val context: CoroutineContext?
        get() = null

    override fun invoke(cause: Throwable?) {
        this.cancel(cause = cause)
    }

    fun cancel(cause: Throwable?) {
        while (true) {
            val curState = state
            when {
                curState === RESUMED -> return
                else -> {
                    // Retries until its compare-and-set wins or the state becomes RESUMED.
                    if (stateUpdater.compareAndSet(
                            this,
                            curState,
                            CANCELLED
                        )
                    ) return
                }
            }
        }
    }

    inner class Registration {

    }

    companion object {
        /**
         * The updater binds to the field by the name state. That field must stay volatile and keep
         * its name, or creating the updater fails at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImpl::class.java,
            Any::class.java,
            "state"
        ) as AtomicReferenceFieldUpdater<SelectImpl<*>, Any?>
    }
}
