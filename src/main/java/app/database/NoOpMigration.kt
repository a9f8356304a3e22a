/*
 * Holds a version constant and a private Room migration from 1 to 1 with an empty body.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object NoOpMigration {

    const val FROM_VERSION = 0

    private val migration = object : Migration(1, 1) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
