package app.dialog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** Type 3 and the types above it of DialogActionHandler (R8 names of lifecycle and Room), moved out of the tone dialog's handler. */
class DialogActionHandlerKinds(
    private val type: Int,
    private val context: Any,
) : Function1<Any?, Any?> {
    /**
     * The MediatorLiveData element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Only 3 is matched. Every other value, including values below 3, takes the Room branch
        // and its casts.
        when (type) {
            3 -> {
                // Type 3 expects context to be a MediatorLiveData and forwards input unchanged.
                return Transformations.c(context as MediatorLiveData<Any?>, input)
            }
            else -> {
                // Every type above 3 expects a RoomDatabase context and a SupportSQLiteDatabase
                // input.
                return RoomDatabase.c(context as RoomDatabase, input as SupportSQLiteDatabase)
            }
        }
    }
}
