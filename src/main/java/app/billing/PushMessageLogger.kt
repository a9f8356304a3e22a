package app.billing

import serializer.SerializerCache
import com.tools.pay.PushMessageHandler
import com.tools.pay.entity.PushMessage

class PushMessageLogger : PushMessageHandler {

    companion object {
        fun createDefault(): SerializerCache = SerializerCache(null)
    }

    override fun onNewMessage(pushMessage: PushMessage) {
        // The message is turned into a string and the result dropped; nothing else is done with
        // it.
        pushMessage.toString()
    }

    override fun onNotificationClick(pushMessage: PushMessage) {
        pushMessage.toString()
    }
}
