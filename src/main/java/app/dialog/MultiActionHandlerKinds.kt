package app.dialog

import androidx.room.CoroutinesRoom
import androidx.sqlite.SQLiteConnection
import java.util.concurrent.Callable

/** The last kind of MultiActionHandler (CoroutinesRoom.Companion.a, an R8 name of Room), moved out of the summary tile's handler. */
class MultiActionHandlerKinds(
  private val type: Int,
  private val target: Any,
) : (Any?) -> Any? {

  /**
   * type is never read. Every call casts target to Callable and param to SQLiteConnection.
   */
  override fun invoke(param: Any?): Any? = CoroutinesRoom.Companion.a(target as Callable<*>, param as SQLiteConnection)
}
