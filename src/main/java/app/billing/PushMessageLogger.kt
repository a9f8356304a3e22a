/*
 * Implements the pay library's PushMessageHandler; both callbacks only call toString() on the
 * message and discard the result.
 */
package app.billing

import com.tools.pay.PushMessageHandler
import com.tools.pay.entity.PushMessage

class PushMessageLogger : PushMessageHandler {

    override fun onNewMessage(pushMessage: PushMessage) {
        pushMessage.toString()
    }

    override fun onNotificationClick(pushMessage: PushMessage) {
        pushMessage.toString()
    }
}
