package app.dialog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.`Transformations$switchMap$2`
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement

/** Type 4 and the types above it of TopBarActionHandler (R8 names of lifecycle and Room), moved out of the student-level dialog's handler. */
class TopBarActionHandlerKinds(
    private val type: Int,
    private val context: Any
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only 4 is matched. Every other type, including those below 4, takes the RoomRawQuery
        // branch and its casts.
        when (type) {
            4 -> {
                // Type 4 expects a MediatorLiveData context and forwards value unchanged.
                return `Transformations$switchMap$2`.a(context as MediatorLiveData<Any?>, value)
            }
            else -> {
                // Any type above 4 expects context to be a function that takes a SQLiteStatement.
                return RoomRawQuery.b(context as (SQLiteStatement) -> Any?, value as SQLiteStatement)
            }
        }
    }
}
