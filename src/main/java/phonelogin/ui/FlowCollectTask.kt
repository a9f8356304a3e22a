/*
 * Builds a flow through nested a4 calls from the block, a CountEmitterSuspend for count, the
 * provider and an ArrowClickListener, then suspends while it is collected, with each item going to
 * consumer through FlowIntCollector.
 */
package phonelogin.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flowCollectTask(
    count: Int,
    block: (Any?) -> Any?,
    provider: () -> Any?,
    consumer: (Any?) -> Any?
) {
    a4.o_2(
        a4.l_2(
            a4.m_2(
                InvokeWithFlowSuspend(
                    block,
                    this,
                    null
                ),
                a4.x_2(CountEmitterSuspend(count, null))
            ),
            InvokeProviderSuspend(provider, null)
        ),
        ArrowClickListener(3, null)
    )
        .collect(
            FlowIntCollector(consumer)
        )
}
