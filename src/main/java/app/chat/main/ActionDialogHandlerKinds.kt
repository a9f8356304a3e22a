/*
 * A one-argument function that forwards to a navigation or Room helper chosen by kind.
 */
package app.chat.main

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

/** Kinds 2 and 3 of ActionDialogHandler (R8 names of navigation and Room). */
class ActionDialogHandlerKinds(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * Only kind 2 uses NavGraphImpl.b; every other kind casts target to Locale and the argument to
     * SupportSQLiteDatabase, throwing ClassCastException on other types.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> NavGraphImpl.b(target, p1 as NavDestination)
        else -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale, p1 as SupportSQLiteDatabase)
    }
}
