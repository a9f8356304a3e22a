package app.message

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.json.SerializerUtils
import builtin.ArraySerializerFactory
import serial.internal.ClassSerializerFactory
import serializer.ClassSerializer
import serializer.ElementSerializer
import kotlin.reflect.KClass

// Moved out of DestinationResolver.kt (kinds 1 and 2), whose kind 0 the message detail page uses:
// needs navigation's NavControllerImpl and the serializer factories.
class NavDestinationResolver(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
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
