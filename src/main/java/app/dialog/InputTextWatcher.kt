/*
 * Watches the picker's custom input, updating its character counter and stripping leading zeros
 * from numeric entries.
 */
package app.dialog

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher

class InputTextWatcher(
  private val picker: OptionPickerSheet<*>,
) : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int,
    ) {
    }

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int,
    ) {
      // The counter is shown only when a positive limit is set.
      if (picker.maxChars > 0) {
        picker.binding.counterText.text = "${s?.length}/${picker.maxChars}"
      }
    }

    override fun afterTextChanged(s: Editable?) {
      if (picker.binding.etCustomInput.inputType == InputType.TYPE_CLASS_NUMBER) {
        val text = s?.toString()?.trim()
        // 数字输入时去掉开头多余的 0
        if (text != null && text.length != 0 && text.startsWith("0") && text.length > 1) {
          // Example: "007" becomes "7" and "000" becomes "0". setText fires this watcher again,
          // but the new text no longer matches, so the loop stops.
          picker.binding.etCustomInput.setText(text.trimStart('0').ifEmpty { "0" })
          // Moves the cursor to the end, since setText would otherwise reset it.
          picker.binding.etCustomInput.setSelection(picker.binding.etCustomInput.text!!.length)
        }
      }
    }
  }
