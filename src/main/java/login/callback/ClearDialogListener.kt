package login.callback

/**
 * An app's own loading dialog for the login pages.
 */
interface ClearDialogListener {
    /**
     * formatPhone returns the number unchanged, with no trimming or prefix added.
     */
    companion object {
        /** The phone number as the login server takes it ("entry"). */
        @JvmStatic
        fun formatPhone(phone: String): String = phone
    }
}
