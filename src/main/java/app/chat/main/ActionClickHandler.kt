package app.chat.main

import android.view.View

// Shared lambda class; [kind] selects which behaviour runs.
class ActionClickHandler(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 only checks that the argument is a View and returns Unit; any other kind casts it to
     * CreationExtras and delegates.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as View; Unit }
        // The other kinds (NavControllerViewModelKt.a) are in ActionClickHandlerKinds.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
