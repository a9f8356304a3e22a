package sync

import flowcore.ResumeList
import flowcore.SlotBase
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

// _state is null while free, StateFlows.EMPTY once allocated, and the waiting continuation after acquire()
class SuspendLock : SlotBase<MutableStateFlow<*>>() {

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SuspendLock::class.java,
            Any::class.java,
            "_state"
        )
    }

    @Volatile
    private var _state: Any? = null

    /**
     * A slot already holding a state cannot be allocated again; false tells the caller to try
     * another.
     */
    override fun allocateLocked(slot: MutableStateFlow<*>): Boolean {
        if (stateUpdater.get(this) != null) return false
        stateUpdater.set(this, StateFlows.EMPTY)
        return true
    }

    override fun freeLocked(slot: MutableStateFlow<*>): Array<Continuation<Unit>?> {
        // Freeing returns no continuations to resume, and the slot becomes reusable once its state
        // is null.
        stateUpdater.set(this, null)
        return ResumeList.EMPTY
    }

    suspend fun acquire() {
        suspendCancellableCoroutine<Unit> { cont ->
            val EMPTY = StateFlows.EMPTY
            while (true) {
                // park the continuation while the slot is still EMPTY
                if (stateUpdater.compareAndSet(this, EMPTY, cont)) return@suspendCancellableCoroutine
                // the state has already moved on: resume right away
                if (stateUpdater.get(this) !== EMPTY) {
                    // Anything other than EMPTY at this point means the lock was freed or
                    // signalled, so waiting would never end.
                    cont.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                // retry if CAS failed and the slot was still EMPTY
            }
        }
    }
}
