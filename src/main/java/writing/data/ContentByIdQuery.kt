/*
 * Reads the content column of one writing record by its id on a given connection;
 * WritingRecordDao.getContentById runs this.
 */
package writing.data

import androidx.sqlite.SQLiteConnection

/**
 * 根据记录ID查询文章内容
 */
class ContentByIdQuery(private val recordId: Long) : Function1<SQLiteConnection, String> {
    override fun invoke(_connection: SQLiteConnection): String {
        val _stmt = _connection.prepare("select content from writing_records where id = ?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, recordId)
            val _result: String
            // No row means no record has that id, and error then throws IllegalStateException
            // instead of returning null.
            if (_stmt.step()) {
                _result = _stmt.getText(0)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
