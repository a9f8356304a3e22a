package subscribe.vip.adapter

/** Confirm of a dialog about one [T] (e.g. the input to clear): runs [action]. */
class ConfirmCallback<T>(private val action: () -> Unit) : () -> Unit {
    /**
     * T only types the callback; action takes no argument.
     */
    override fun invoke() = action()
}
