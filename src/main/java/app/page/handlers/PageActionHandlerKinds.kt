package app.page.handlers

import androidx.navigation.NavDeepLink
import androidx.navigation.internal.NavDestinationImpl

/** The last type of PageActionHandler (NavDestinationImpl.c, an R8 name of navigation). */
class PageActionHandlerKinds(val type: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Every type makes the same call. target must be a NavDeepLink and arg a String, or the casts
     * throw.
     */
    override fun invoke(arg: Any?): Any? {
        when (type) {
            else -> return NavDestinationImpl.c(target as NavDeepLink, arg as String)
        }
    }
}
