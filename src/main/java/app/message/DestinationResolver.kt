package app.message

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.json.SerializerUtils
import app.session.ResultState
import builtin.ArraySerializerFactory
import bus.EventDispatcher
import serial.internal.ClassSerializerFactory
import serializer.ClassSerializer
import serializer.ElementSerializer
import kotlin.reflect.KClass

class DestinationResolver(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val bean = (o as ResultState<*, *>)
            if (bean.state == 1) {
                // The body must be non-null when state is 1, otherwise it throws.
                if (bean.body!! as Boolean) {
                    // The unread count is decremented with no floor, so it can drop below zero.
                    CacheEntry.unreadCount--
                    val event = PaymentEvent()
                    event.success = true
                    EventDispatcher.getDefault().post(event)
                }
            }
            Unit
        }
        1 -> {
            NavControllerImpl.j(o as NavDestination)
        }
        else -> {
            val kCls = o as KClass<*>
            // A serializer the utils already know wins; the class serializer is only a fallback
            // for serializable classes.
            val serializer: ElementSerializer? = SerializerUtils.findSerializer(kCls)
                ?: if (ClassSerializerFactory.isSerializable(kCls)) ClassSerializer(kCls) else null
            // A null element serializer gives null instead of an array serializer.
            if (serializer != null) ArraySerializerFactory.create(serializer) else null
        }
    }
}
