/*
 * Writes the session's current chat record through the chat DAO, and skips the write when there is
 * no record.
 */
package app.chat2

import app.db.DatabaseAccess

class ChatRecordSaver(
    private val session: SessionRepository,
) {

    suspend fun save() {
        session.chatContent?.let {
            val db = DatabaseAccess.getChatDao()
            db.updateMessage(it)
        }
    }
}
