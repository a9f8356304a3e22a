/*
 * Makes the keyboard's Done action press the sheet's custom-confirm button; it consumes Done and
 * lets every other action pass.
 */
package app.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeActionListener(private val state: OptionPickerSheet<*>) : TextView.OnEditorActionListener { override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean { if (actionId == EditorInfo.IME_ACTION_DONE) { state.binding.btnCustomConfirm.performClick(); return true }; return false } }
