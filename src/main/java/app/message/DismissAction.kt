package app.message

/** Cancel of a confirm dialog that only closes it (the dialog dismisses itself before calling it). */
class DismissAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
