package app.page.handlers

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement

/** The Room statement binder kind of ProductStateHolder (R8-merged library code), moved out of the debug/home handler. */
class ProductStateHolderKinds(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    /**
     * kind is ignored. target must be a RoomSQLiteQuery and input a SQLiteStatement, or the casts
     * throw.
     */
    override fun invoke(input: Any?): Any? = RoomSQLiteQuery.a(target as RoomSQLiteQuery, input as SQLiteStatement)
}
