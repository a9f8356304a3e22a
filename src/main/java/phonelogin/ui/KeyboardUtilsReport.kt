package phonelogin.ui

// Moved out of KeyboardUtils: it calls appcompat's obfuscated internal a_2, which no served appcompat has.

fun KeyboardUtils.delegateToMenuHelper(text: String, value: Int): Int {
    // Forwards both arguments with a fixed third argument of 31 and returns the result unchanged.
    return androidx.appcompat.view.menu.a_2.b(text, value, 31)
}
