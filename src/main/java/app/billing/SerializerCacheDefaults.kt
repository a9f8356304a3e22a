package app.billing

import serializer.SerializerCache

// Moved out of PushMessageLogger's companion (nothing calls it): needs serializer.SerializerCache.
object SerializerCacheDefaults {
    /**
     * Each call builds a new cache, so nothing is shared between callers.
     */
    fun createDefault(): SerializerCache = SerializerCache(null)
}
