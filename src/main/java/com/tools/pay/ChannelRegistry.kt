package com.tools.pay

import com.tools.pay.platform.IPlatform

/** The payment platforms PaySdk.init registered, by pay channel. */
object ChannelRegistry {
    val instance: ChannelRegistry get() = this
    /**
     * Insertion order is kept, so iteration follows registration order. Registering a channel
     * again replaces its platform and keeps its place.
     */
    val platforms = LinkedHashMap<Int, IPlatform>()
}
