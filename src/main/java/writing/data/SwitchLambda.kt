/*
 * A one-argument function whose work is chosen by kind. Kind 0 inserts the extra WritingRecord on
 * the given connection through the owner WritingRecordDao's insert adapter, and returns the new
 * row id.
 */
package writing.data

import androidx.sqlite.SQLiteConnection
import app.db.entity.WritingRecord
import kotlin.Unit

/**
 * 插入写作记录并返回ID，或在列表项点击时回调监听器
 */
class SwitchLambda(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = arg as SQLiteConnection
                val dao = owner as WritingRecordDao
                val entity = extra as WritingRecord
                // insertAndReturnId yields the inserted row id, which insertRecord casts to Long.
                return dao.__insertAdapterOfWritingRecord.insertAndReturnId(_connection, entity)
            }

            // The list-item click (list.adapter.BaseListAdapter) is in SwitchLambdaKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
