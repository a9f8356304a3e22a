/*
 * Emits a countdown into the collector, calling DelayUtil.delay(1000) before each value.
 */
package phonelogin.ui

import phonelogin.util.DelayUtil
import sync.ChatFlowCollector

public class CountdownFlowProducer(

    public val start: Int,
) {
    public suspend fun ChatFlowCollector<Int>.run() {
        // For start = 3 this emits 3, 2, 1, 0, so start + 1 values; a negative start emits
        // nothing.
        for (i in start downTo 0) {
            DelayUtil.delay(1000)
            emit(i)
        }
    }
}
