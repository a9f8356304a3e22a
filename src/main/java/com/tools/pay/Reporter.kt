package com.tools.pay

import com.tools.pay.utils.Logger

/** Pay events; logged, and handed to the host's listener when one is set. */
object Reporter {
    var listener: ((String, Map<String, Any?>?) -> Unit)? = null

    /**
     * The event is logged before the listener runs, so it is logged even if the listener throws.
     * The listener runs on the caller's thread.
     */
    fun onEvent(eventName: String, params: Map<String, Any?>? = null) {
        Logger.d("event $eventName $params")
        listener?.invoke(eventName, params)
    }
}
