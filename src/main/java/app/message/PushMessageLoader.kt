package app.message

import com.tools.pay.entity.PushMessage

/**
 * Kind 0 gives the
 * messages the list page last loaded from the pay server (MessageListActivity fills [messages]).
 */
class PushMessageLoader(private val kind: Int) : () -> Any? {
    companion object {
        @Volatile
        var messages: List<PushMessage> = emptyList()
    }

    override fun invoke(): Any? = messages
}
