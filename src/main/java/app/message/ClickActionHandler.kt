package app.message

import app.session.ResultState
import com.common.pay.push.MessageDetailActivity
import com.tools.pay.entity.PushMessage

class ClickActionHandler(
    private val kind: Int,
    private val owner: Any
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val state = o as ResultState<*>
                // State 1 is the only state handled; a null body is skipped.
                if (state.state == 1) {
                    (state.body as PushMessage?)?.let { msg ->
                        val act = owner as MessageDetailActivity
                        act.bindMessage(msg)
                        // The detail request uses the activity's stored messageId, not an id from
                        // the message.
                        act.viewModel.payMessageDetail(act.messageId)
                    }
                }
            }
            // Kinds 1-3 (the home and chat pages) are in HomeClickActionHandler.
        }
        // Every branch returns Unit, whatever it did.
        return Unit
    }
}
