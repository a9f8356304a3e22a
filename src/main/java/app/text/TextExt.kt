package app.text

import android.text.Editable

/** The typed text without surrounding blanks. */
fun Editable.unwrap(): String = toString().trim()
