package app.media

/** Cancel of the clear-content dialog: the input stays as it is. */
class ClearDialogListener : () -> Unit {
    override fun invoke() {}
}
