/*
 * Turns a list pick into the owner's shared choice record, publishes it and closes the bottom
 * dragger.
 */
package app.choice

import chat.ui.ChatListAdapter

class ChoiceSelectHandler(
    private val owner: ChatHistoryFragment
) : Function3<ChatListAdapter, Long, Int, Unit> {

    override fun invoke(expandableAdapter: ChatListAdapter, id: Long, position: Int) {
        // Reads the first child of the group at position.
        val item = expandableAdapter.getChild(position, 0)
        owner.choiceRecord.parseResultBean(item)
        // The assignment is skipped when viewModel or liveData is null.
        owner.viewModel?.liveData?.value = owner.choiceRecord
        owner.viewBinding.draggerBottom.close()
    }
}
