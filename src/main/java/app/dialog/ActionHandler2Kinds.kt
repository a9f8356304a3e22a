package app.dialog

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

/** Kinds 4 and 5 of ActionHandler2 (R8 names of navigation and Room), moved out of the thesis tile's handler. */
class ActionHandler2Kinds(
  private val type: Int,
  private val target: Any,
) : (Any?) -> Any? {

  override fun invoke(param: Any?): Any? {
    // Only type 4 is matched. Every other type casts target to Ref.ObjectRef and param to List, so
    // a mismatched pair throws ClassCastException.
    when (type) {
      4 -> return FragmentNavigator.i(target as FragmentNavigator, param as NavBackStackEntry)

      else -> return AmbiguousColumnResolver.c(target as Ref.ObjectRef<*>, param as List<*>)
    }
  }
}
