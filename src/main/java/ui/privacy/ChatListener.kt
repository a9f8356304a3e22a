package ui.privacy

/** The consent dialog's back: kind 0 finishes the splash of target, which must be a SplashState. */
class ChatListener(private val kind: Int, private val target: Any) : () -> Unit {
    /**
     * kind is not read here: every kind finishes. A target that is not a SplashState throws
     * ClassCastException.
     */
    override fun invoke() {
        (target as SplashState).activity.finish()
    }
}
