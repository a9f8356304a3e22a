package phonelogin.ui

/**
 * The phone number as the login server takes it (the "entry" of the SMS calls).
 */
object ClearDialogListener {
    @JvmStatic
    fun formatPhone(phone: String): String = phone
}
