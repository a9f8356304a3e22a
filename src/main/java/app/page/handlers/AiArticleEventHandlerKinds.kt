package app.page.handlers

import androidx.navigation.internal.NavControllerImpl

/** The last kind of AiArticleEventHandler (NavControllerImpl.c, an R8 name of navigation), moved out of the article page's handler. */
class AiArticleEventHandlerKinds(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        return NavControllerImpl.c(target as String, event as String?)
    }
}
