/*
 * Kind 0 handles a ResultState: on state 1 with a true body it decrements CacheEntry.unreadCount
 * and posts a success PaymentEvent, while other kinds return null.
 */
package app.message

import app.session.ResultState
import bus.EventDispatcher

class DestinationResolver(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val bean = (o as ResultState<*>)
            if (bean.state == 1) {
                // A null body throws here through !!.
                if (bean.body!! as Boolean) {
                    CacheEntry.unreadCount--
                    val event = PaymentEvent()
                    event.success = true
                    EventDispatcher.getDefault().post(event)
                }
            }
            Unit
        }
        // Kinds 1 and 2 (navigation and serializers) are in NavDestinationResolver.
        else -> null
    }
}
