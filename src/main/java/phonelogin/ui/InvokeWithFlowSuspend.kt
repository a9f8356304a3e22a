/*
 * Suspending collector extension that does not use the collector and only applies the stored
 * action to the stored target.
 */
package phonelogin.ui

import X3.G_2
import sync.ChatFlowCollector

public class InvokeWithFlowSuspend(

    public val action: (G_2) -> Unit,

    public val target: G_2,
) {
    public suspend fun ChatFlowCollector.run() {
        action.invoke(target)
    }
}
