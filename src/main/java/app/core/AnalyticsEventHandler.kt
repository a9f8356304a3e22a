/*
 * Forwards a key and value to Reporter2.dispatchEvent as a one-entry map, translating type 0 to 2,
 * 1 to 1 and any other type to 3.
 */
package app.core

import app.analytics.Reporter2

class AnalyticsEventHandler : (String, String, String, Int) -> Unit {
    override fun invoke(key: String, params: String, value: String, type: Int) {
        Reporter2.dispatchEvent(
            key,
            mapOf(params to value),
            when (type) {
                0 -> 2
                1 -> 1
                else -> 3
            }
        )
    }
}
