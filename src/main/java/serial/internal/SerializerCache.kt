package serial.internal

import kotlinx.serialization.KSerializer as ElementSerializer
import kotlin.reflect.KClass

/**
 * Serializers looked up by class, computed once per class.
 */
internal interface SerializerCache<T> {
    /**
     * A null result means no serializer is available for the key.
     */
    fun get(key: KClass<Any>): ElementSerializer<T>?
}

/**
 * One cached serializer.
 */
internal class CacheEntry<T>(@JvmField val serializer: ElementSerializer<T>)
