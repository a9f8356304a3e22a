package phonelogin.ui

// Moved out of KeyboardUtilsReport (which the pay pages need): it calls an appcompat internal by its R8 name.

fun KeyboardUtils.delegateToMenuHelper(text: String, value: Int): Int {
    return androidx.appcompat.view.menu.a_2.b(text, value, 31)
}
