package app.message

/** The message centre's count of unread messages, as the pages last learned it. */
object CacheEntry {
    @JvmField
    var unreadCount: Int = 0
}
