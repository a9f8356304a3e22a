/*
 * Each emitted value, itself ignored, clears the owner's choice record and then resubmits its
 * query.
 */
package app.choice

import sync.ChatFlowCollector

class ChoiceResetCollector(private val owner: ChatHistoryFragment) : ChatFlowCollector<Int> {

    override suspend fun emit(value: Int) {
        owner.choiceRecord.reset()
        owner.submitQuery()
    }
}
