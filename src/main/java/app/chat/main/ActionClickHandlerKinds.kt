package app.chat.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModelKt

/** The kinds of ActionClickHandler above 0: NavControllerViewModelKt.a, an R8 name of navigation. */
class ActionClickHandlerKinds(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind is not read, and p1 must be CreationExtras or the cast throws.
     */
    override fun invoke(p1: Any?): Any? = NavControllerViewModelKt.a(p1 as CreationExtras)
}
