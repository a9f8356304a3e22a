package app.page.handlers

import androidx.navigation.fragment.FragmentNavigator

/** The last kind of AiWriteEssayHandler (FragmentNavigator.d, an R8 name of navigation), moved out of the essay tile's handler. */
class AiWriteEssayHandlerKinds(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> FragmentNavigator.d(target as String, p1 as Pair<*, *>)
        }
    }
}
