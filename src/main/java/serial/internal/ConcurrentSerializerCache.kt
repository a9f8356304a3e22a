/*
 * Thread-safe cache of serializers keyed by the Java class of a KClass. On a miss it computes a
 * serializer and stores it with putIfAbsent. When two threads miss at once, both may compute, but
 * both return the entry stored first.
 */
package serial.internal

import kotlinx.serialization.KSerializer as ElementSerializer
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

internal class ConcurrentSerializerCache<T>(private val computer: (KClass<*>) -> ElementSerializer<T>) : SerializerCache<T> {

    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()

    override fun get(key: KClass<Any>): ElementSerializer<T> {
        val keyClass = key.java

        val valueFromCache = cache[keyClass]
        return if (valueFromCache == null) {
            val value = CacheEntry(computer(key))
            val previous = cache.putIfAbsent(keyClass, value)
            previous?.serializer ?: value.serializer
        } else {
            valueFromCache.serializer
        }
    }
}
