/*
 * Keeps the verify host's submit button enabled only while the edited text contains a non-blank
 * character. Only afterTextChanged acts; the other two callbacks are empty.
 */
package phonelogin.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ButtonEnableWatcher implements TextWatcher {
    public final VerifyInputHost host;

    public ButtonEnableWatcher(VerifyInputHost host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Unit result;
        update: {
            if (s != null) {
                String text = s.toString();
                if (text != null) {
                    // true ^ isBlank negates the check: "12" enables the button, while "  "
                    // disables it.
                    this.host.btnGetSubmit.setEnabled(true ^ StringsKt.isBlank(text));
                    result = Unit.INSTANCE;
                    break update;
                }
            }

            // Reached only when the Editable is null, which leads to the disabling below.
            result = null;
        }

        // no text at all: keep the button disabled
        if (result == null) {
            this.host.btnGetSubmit.setEnabled(false);
        }

    }
}
