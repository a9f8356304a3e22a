/*
 * Drops an insertion made only of whitespace, such as a typed space. An insertion containing any
 * non-blank character passes through unchanged because the filter returns null.
 */
package phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankTextInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && StringsKt.isBlank((CharSequence)source)) {
            return "";
        }
        return null;
    }
}
