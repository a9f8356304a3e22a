package app.page.handlers

import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`

/** Kind 1 and the last kind of AiWriteClickAction (R8-merged library code), moved out of the home tile's handler. */
class AiWriteClickActionKinds(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                return RoomConnectionManager.a(target as RoomConnectionManager, arg as SupportSQLiteDatabase?)
            }

            else -> {
                return `SequencesKt___SequencesKt$minus$2`.a(target as Array<Any?>, arg)
            }
        }
    }
}
