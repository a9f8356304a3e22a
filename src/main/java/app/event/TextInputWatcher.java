/*
 * Watches an option list's custom input field. After every change it refreshes the holder's count
 * and reports the item through the holder's onChange callback. Numeric fields also have leading
 * zeros stripped.
 */
package app.event;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;


import kotlin.text.StringsKt;

public final class TextInputWatcher implements TextWatcher {
    public final OptionListAdapter.CustomInputViewHolder binding;
    public final EditText editText;
    public final CustomTextItem value;

    public TextInputWatcher(EditText editText, OptionListAdapter.CustomInputViewHolder binding, CustomTextItem customTextItem) {
        this.editText = editText;
        this.binding = binding;
        this.value = customTextItem;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only a field whose input type equals plain TYPE_CLASS_NUMBER is normalised; a type with
        // extra flags compares unequal and is skipped.
        if (this.editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
            String text;
            String trimmed;
            if (editable != null && (text = editable.toString()) != null) {
                trimmed = StringsKt.trim(text).toString();
            } else {
                trimmed = null;
            }
            // Strip leading zeros from numeric input
            if (trimmed != null && trimmed.length() != 0 && trimmed.startsWith("0") && trimmed.length() > 1) {
                OptionListAdapter.CustomInputViewHolder binding = this.binding;
                // BigInteger prints the value without leading zeros, so "0042" becomes "42" and
                // "00" becomes "0". setText fires this watcher again, but the new text no longer
                // qualifies, so the recursion stops.
                binding.getInputView().setText(new BigInteger(trimmed).toString());
                EditText editText = binding.getInputView();
                // Puts the cursor after the last digit so typing continues at the end.
                editText.setSelection(editText.getText().length());
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        OptionListAdapter.CustomInputViewHolder binding = this.binding;
        CustomTextItem customTextItem = this.value;
        binding.refreshCount(customTextItem);
        binding.getOnChange().invoke(customTextItem);
    }
}
