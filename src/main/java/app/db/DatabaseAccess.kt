/*
 * Holds one lazily built Room database stored in chat_history.db, created with the application
 * context from KitCommManager and with DatabaseCallback. Each DAO getter reads databaseLazy.value,
 * so the first call builds the database.
 */
package app.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.db.ChatContentDao
import app.chat.db.ChatDao
import com.solrodor.kmzs.repository.db.AppDatabase
import com.talmevan.kitcommon.manager.KitCommManager

object DatabaseAccess {
    /**
     * SYNCHRONIZED makes concurrent first calls build the database only once, and
     * allowMainThreadQueries lets DAO calls run on the main thread.
     */
    val databaseLazy: Lazy<AppDatabase> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder<AppDatabase>(
            context = KitCommManager.appContext,
            name = "chat_history.db"
        ).addCallback(DatabaseCallback()).allowMainThreadQueries().build()
    }

    // Created on load but never registered with the builder.
    private val migration1To1 = object : Migration(1, 1) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    fun getChatContentDao(): ChatDao {
        return databaseLazy.value.chatContentDao()
    }

    fun getChatDao(): ChatContentDao {
        return databaseLazy.value.chatDao()
    }
}
