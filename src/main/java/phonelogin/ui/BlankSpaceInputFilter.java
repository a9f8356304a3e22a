/*
 * Replaces any inserted text that is empty or only whitespace with an empty string, which drops
 * it. Returning null keeps any other input unchanged.
 */
package phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankSpaceInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && StringsKt.isBlank((CharSequence)source)) {
            return "";
        }
        return null;
    }
}
