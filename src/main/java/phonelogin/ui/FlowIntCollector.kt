/*
 * Collects flow values as numbers and passes each one to the action as an Int.
 */
package phonelogin.ui

import sync.ChatFlowCollector

public class FlowIntCollector(
    private val action: (Int) -> Unit,
) : ChatFlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        // A null or non-Number value makes this cast throw; toInt truncates fractions, so 2.9
        // becomes 2.
        val value = it as Number
        action(value.toInt())
    }
}
