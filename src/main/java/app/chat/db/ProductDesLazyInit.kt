package app.chat.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.solrodor.kmzs.repository.db.entity.ChatContentEntity

/**
 * Deletes chat_content rows located by their id; the delete adapter ChatContentDaoImpl holds.
 */
class ProductDesLazyInit : EntityDeleteOrUpdateAdapter<ChatContentEntity>() {
    /**
     * Only the id locates the row, and the entity's other columns are ignored.
     */
    public override fun createQuery(): String = "DELETE FROM `chat_content` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChatContentEntity) {
        // Index 1 is the single placeholder, since SQLite parameters start at 1.
        statement.bindLong(1, entity.id)
    }
}
