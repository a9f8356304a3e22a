/*
 * Defines how Room creates, opens, migrates and checks the version 1 schema of a chat store with
 * two tables, chat and chat_content, where each chat_content row points to a chat row through
 * c_id. createAllTables issues the DDL and records the identity hash in room_master_table, and
 * onOpen turns on foreign-key enforcement and hooks the invalidation tracker to the connection.
 * onValidateSchema builds the expected structure of each table by hand and compares it with what
 * the database reports. The DDL strings and the expected TableInfo values must therefore be edited
 * together, or validation fails.
 */
package app.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.solrodor.kmzs.repository.db.AppDatabase_Impl

/**
 * Passes schema version 1 and two hashes to RoomOpenDelegate. The first hash is the same text that
 * createAllTables writes into room_master_table, so changing one without the other makes the
 * stored and expected identity disagree.
 */
public class ChatDatabaseDelegate(
    public val database: AppDatabase_Impl,
) : RoomOpenDelegate(1, "adb274a2a921e1e64c82221589ad1315", "16c350c86662583e1e7e8ab0c65ae771") {
    /**
     * Runs on a fresh database. Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so
     * running it over an existing schema leaves the tables unchanged instead of failing.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        // The chat table: id is generated by AUTOINCREMENT, s_id and topic may be NULL, and time
        // is required.
        connection.execSQL(
            sql =
                "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`s_id` TEXT, `topic` TEXT, `time` INTEGER NOT NULL)",
        )
        // The chat_content table has 17 columns, and c_id must reference an existing chat id. ON
        // DELETE CASCADE removes a chat's content rows when the chat row is deleted, but this only
        // takes effect once onOpen has enabled foreign keys.
        connection.execSQL(
            sql =
                "CREATE TABLE IF NOT EXISTS `chat_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`c_id` INTEGER NOT NULL, `content` TEXT, `c_left` INTEGER NOT NULL, `ask_id` INTEGER " +
                        "NOT NULL, `c_uuid` TEXT, `m_name` TEXT, `m_code` TEXT, `m_icon` TEXT, `m_think` " +
                        "TEXT, `m_t_time` INTEGER NOT NULL, `m_a_code_o` TEXT, `m_a_code_t` TEXT, " +
                        "`m_a_code_th` TEXT, `m_a_code_f` TEXT, `state` INTEGER NOT NULL, `time` INTEGER NOT " +
                        "NULL, FOREIGN KEY(`c_id`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE " +
                        "CASCADE )",
        )
        // This index is listed in the expected indices for chat_content, so removing it here makes
        // onValidateSchema report a mismatch.
        connection.execSQL(
            sql = "CREATE INDEX IF NOT EXISTS `index_chat_content_c_id` ON `chat_content` (`c_id`)",
        )
        // Room's bookkeeping table, which holds the schema identity hash.
        connection.execSQL(
            sql =
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)",
        )
        // Uses the fixed row id 42 with INSERT OR REPLACE, so the table keeps a single hash row
        // that is overwritten rather than duplicated.
        connection.execSQL(
            sql =
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                        "'adb274a2a921e1e64c82221589ad1315')",
        )
    }

    /**
     * Drops only the two entity tables and leaves room_master_table in place. The c_id index goes
     * away together with chat_content.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(sql = "DROP TABLE IF EXISTS `chat`")
        connection.execSQL(sql = "DROP TABLE IF EXISTS `chat_content`")
    }

    /**
     * No extra work is done after creation; the per-connection setup lives in onOpen.
     */
    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL(sql = "PRAGMA foreign_keys = ON")
        // Registers this connection with Room's invalidation tracker so that changes to the tables
        // can be tracked.
        database.invalidationTracker.internalInit(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers before migrations run; the schema here defines no FTS
        // tables.
        dropFtsSyncTriggers(connection = connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Compares the expected structure of each table with the structure read from the database and
     * returns at the first mismatch, so chat_content is checked only after chat matches. A valid
     * result carries no message.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected chat columns, keyed by name. primaryKeyPosition 1 marks id as the single
        // primary-key column, 0 marks columns outside the key, and notNull mirrors the NOT NULL
        // clauses of the CREATE statement.
        val columnsChat: Map<String, TableInfo.Column> =
            mapOf<String, TableInfo.Column>(
                "id" to
                        TableInfo.Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "s_id" to
                        TableInfo.Column(
                            name = "s_id",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "topic" to
                        TableInfo.Column(
                            name = "topic",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "time" to
                        TableInfo.Column(
                            name = "time",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
            )
        // The chat table declares no foreign keys and no indices, so both expected sets are empty.
        val foreignKeysChat: Set<TableInfo.ForeignKey> = setOf<TableInfo.ForeignKey>()
        val indicesChat: Set<TableInfo.Index> = setOf<TableInfo.Index>()
        val infoChat: TableInfo =
            TableInfo(
                name = "chat",
                columns = columnsChat,
                foreignKeys = foreignKeysChat,
                indices = indicesChat,
            )
        // Reads the table's columns, foreign keys and indices as they exist now in the database.
        val existingChat: TableInfo = read(connection = connection, tableName = "chat")
        // Any difference in columns, foreign keys or indices fails validation. The message embeds
        // both descriptions and names the entity class for the table.
        if (!infoChat.equals(other = existingChat)) {
            return ValidationResult(
                isValid = false,
                expectedFoundMsg =
                    "chat(com.solrodor.kmzs.repository.db.entity.ChatEntity).\n" +
                            " Expected:\n" +
                            infoChat +
                            "\n" +
                            " Found:\n" +
                            existingChat,
            )
        }
        // Expected chat_content columns: the seven INTEGER columns (id, c_id, c_left, ask_id,
        // m_t_time, state, time) are NOT NULL and the ten TEXT columns allow NULL, matching the
        // CREATE statement column for column.
        val columnsChatContent: Map<String, TableInfo.Column> =
            mapOf<String, TableInfo.Column>(
                "id" to
                        TableInfo.Column(
                            name = "id",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 1,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "c_id" to
                        TableInfo.Column(
                            name = "c_id",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "content" to
                        TableInfo.Column(
                            name = "content",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "c_left" to
                        TableInfo.Column(
                            name = "c_left",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "ask_id" to
                        TableInfo.Column(
                            name = "ask_id",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "c_uuid" to
                        TableInfo.Column(
                            name = "c_uuid",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_name" to
                        TableInfo.Column(
                            name = "m_name",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_code" to
                        TableInfo.Column(
                            name = "m_code",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_icon" to
                        TableInfo.Column(
                            name = "m_icon",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_think" to
                        TableInfo.Column(
                            name = "m_think",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_t_time" to
                        TableInfo.Column(
                            name = "m_t_time",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_a_code_o" to
                        TableInfo.Column(
                            name = "m_a_code_o",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_a_code_t" to
                        TableInfo.Column(
                            name = "m_a_code_t",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_a_code_th" to
                        TableInfo.Column(
                            name = "m_a_code_th",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "m_a_code_f" to
                        TableInfo.Column(
                            name = "m_a_code_f",
                            type = "TEXT",
                            notNull = false,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "state" to
                        TableInfo.Column(
                            name = "state",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
                "time" to
                        TableInfo.Column(
                            name = "time",
                            type = "INTEGER",
                            notNull = true,
                            primaryKeyPosition = 0,
                            defaultValue = null,
                            createdFrom = TableInfo.CREATED_FROM_ENTITY,
                        ),
            )
        // Must match the FOREIGN KEY clause of the CREATE statement exactly: c_id references
        // chat.id, with CASCADE on delete and NO ACTION on update.
        val foreignKeysChatContent: Set<TableInfo.ForeignKey> =
            setOf<TableInfo.ForeignKey>(
                TableInfo.ForeignKey(
                    referenceTable = "chat",
                    onDelete = "CASCADE",
                    onUpdate = "NO ACTION",
                    columnNames = listOf("c_id"),
                    referenceColumnNames = listOf("id"),
                ),
            )
        // The CREATE INDEX statement gives no sort order, which SQLite treats as ascending, hence
        // the single ASC entry for the single c_id column.
        val indicesChatContent: Set<TableInfo.Index> =
            setOf<TableInfo.Index>(
                TableInfo.Index(
                    name = "index_chat_content_c_id",
                    unique = false,
                    columns = listOf("c_id"),
                    orders = listOf("ASC"),
                ),
            )
        // Expected chat_content structure, compared below with what the database reports.
        val infoChatContent: TableInfo =
            TableInfo(
                name = "chat_content",
                columns = columnsChatContent,
                foreignKeys = foreignKeysChatContent,
                indices = indicesChatContent,
            )
        val existingChatContent: TableInfo =
            read(connection = connection, tableName = "chat_content")
        // Same comparison as for chat; a mismatch here names the content entity class in the
        // message.
        if (!infoChatContent.equals(other = existingChatContent)) {
            return ValidationResult(
                isValid = false,
                expectedFoundMsg =
                    "chat_content(com.solrodor.kmzs.repository.db.entity.ChatContentEntity).\n" +
                            " Expected:\n" +
                            infoChatContent +
                            "\n" +
                            " Found:\n" +
                            existingChatContent,
            )
        }
        // Reached only when both tables match.
        return ValidationResult(isValid = true, expectedFoundMsg = null)
    }
}
