/*
 * Supplies Room's open hooks for the writing_records database at schema version 1. They create and
 * drop its single table, and on open they check that the live table matches the expected columns.
 * The first hash passed to RoomOpenDelegate is also written into room_master_table, so stored and
 * expected identity can be compared. onOpen hands the connection to the database's invalidation
 * tracker.
 */
package app.generated

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.draritia.genie.data.datasource.local.AppDatabase_Impl

class WritingDbOpenDelegate(
    private val database : AppDatabase_Impl
) : RoomOpenDelegate(1,
"9e70834065461f1005e8a4c6b6852372", 
"d4a8a8f0a64ae66531c10a50939bfe56") {
    /**
     * IF NOT EXISTS makes repeated runs harmless. The master row uses the fixed id 42 with INSERT
     * OR REPLACE, so rerunning replaces the same row.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `writing_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT DEFAULT '', `topic` TEXT DEFAULT '', `content` TEXT DEFAULT '', `time` INTEGER NOT NULL)",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e70834065461f1005e8a4c6b6852372')",
        )
    }

    /**
     * Runs before migrations and removes FTS sync triggers, though this schema declares no FTS
     * tables.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    public override fun onCreate(connection: SQLiteConnection): Unit {
    }

    /**
     * Drops only writing_records; room_master_table is left in place.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `writing_records`")
    }

    /**
     * Builds the expected TableInfo and compares it with what read finds on the connection. A
     * mismatch returns false with both descriptions in the message.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsWritingRecords: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, notNull, primary key position and default value. id
        // is the only key column (position 1). user_id, topic and content are nullable with
        // default '', while id and time are NOT NULL.
        _columnsWritingRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWritingRecords.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsWritingRecords.put("topic", TableInfo.Column("topic", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsWritingRecords.put("content", TableInfo.Column("content", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsWritingRecords.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWritingRecords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWritingRecords: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWritingRecords: TableInfo = TableInfo("writing_records", _columnsWritingRecords, _foreignKeysWritingRecords, _indicesWritingRecords)
        val _existingWritingRecords: TableInfo = read(connection, "writing_records")
        if (!_infoWritingRecords.equals(_existingWritingRecords)) {
            return RoomOpenDelegate.ValidationResult(false, """
                |writing_records(com.draritia.genie.data.datasource.local.entity.WritingRecord).
                | Expected:
                |""".trimMargin() + _infoWritingRecords + """
                |
                | Found:
                |""".trimMargin() + _existingWritingRecords)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
