package app.callback

/** What the chat screen's menu button asks of the chat list while one is held. */
interface ChatController {
    /**
     * No chat or message is passed, so the implementer finds the held one itself.
     */
    fun stopInLastMessage()
}
