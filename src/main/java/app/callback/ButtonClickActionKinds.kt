package app.callback

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

/** The last mode of ButtonClickAction (NavControllerImpl.n, an R8 name of navigation), moved out of the generate button's action. */
class ButtonClickActionKinds(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // mode is not read. p1 must be a NavDestination and target a NavControllerImpl, or a cast
        // throws.
        val destination = p1 as NavDestination
        // Only this branch returns the navigation result; every other mode returns Unit.
        return NavControllerImpl.n(target as NavControllerImpl, destination)
    }
}
