package app.callback


/**
 * Mode 0 needs a SingleHomeFragment target, mode 1 an AIWriteFragment, and any other mode a
 * NavControllerImpl with a NavDestination argument.
 */
class WordCountClickAction(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = target as SingleHomeFragment
                fragment.hideKeyboard()
                fragment.sendOrStopChat(true)
            }
            // Mode 1 (the writing page's word-count dialog) and the last mode (NavControllerImpl.f) are in WordCountClickActionKinds.
            else -> throw IllegalArgumentException("mode $mode")
        }
        return Unit
    }
}
