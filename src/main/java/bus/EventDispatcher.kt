package bus

/** A small event bus: subscribers registered for an event class hear each event posted of that class. */
class EventDispatcher {
    private val subscribers = mutableMapOf<Class<*>, MutableList<(Any) -> Unit>>()

    fun <T : Any> register(type: Class<T>, subscriber: (T) -> Unit) {
        // The cast is unchecked; post hands a subscriber only events whose runtime class is the
        // registered one.
        @Suppress("UNCHECKED_CAST")
        synchronized(subscribers) { subscribers.getOrPut(type) { mutableListOf() } += subscriber as (Any) -> Unit }
    }

    fun post(event: Any) {
        // Only the exact runtime class matches, not supertypes; the copy lets subscribers run
        // outside the lock.
        val targets = synchronized(subscribers) { subscribers[event.javaClass].orEmpty().toList() }
        targets.forEach { it(event) }
    }

    companion object {
        private val default = EventDispatcher()

        @JvmStatic
        fun getDefault() = default
    }
}
