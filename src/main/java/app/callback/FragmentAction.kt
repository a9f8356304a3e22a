package app.callback

/**
 * One callback type shared by two callers; mode decides how binding is cast and what comes back.
 */
class FragmentAction(val mode: Int, val binding: Any) :
    () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                (binding as ChatFragment).run { parentFragment ?: requireActivity() }
            }

            // The other mode (WebViewActivity's callback flag) is in FragmentActionKinds.
            else -> throw IllegalArgumentException("mode $mode")
        }

    }
}
