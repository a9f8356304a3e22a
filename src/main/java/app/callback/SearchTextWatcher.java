/*
 * Switches the fragment's action icon between a send icon and a keyboard icon as the input text
 * changes. Only afterTextChanged does any work. It reads the fragment's current AiWriteState and
 * leaves the icon alone while the input status is active. Otherwise, text that trims to empty
 * shows the keyboard icon, and anything else, including a null Editable, shows the send icon.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrodor.kmzs.R;

import app.layout.DrawableUtils;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SingleHomeFragment owner;

    public SearchTextWatcher(SingleHomeFragment singleHomeFragment) {
        this.owner = singleHomeFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        AiWriteState aiWriteState = (AiWriteState) this.owner.state;
        int keyboardIcon = R.drawable.ic_keyboard;
        SingleHomeFragment singleHomeFragment = this.owner;
        // A null state is handled like an inactive one, by the identical branch further down.
        if (aiWriteState != null) {
            if (!aiWriteState.inputState.status.active) {
                if (s != null) {
                    CharSequence query = StringsKt.trim(s);
                    // trim drops leading and trailing whitespace, so "   " counts as empty and
                    // shows the keyboard icon, while " a " shows send.
                    if (query == null || query.length() != 0) {
                        singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send));
                        return;
                    }
                    singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(keyboardIcon));
                    return;
                }
                singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send));
                return;
            }
            return;
        }
        if (s != null) {
            CharSequence query2 = StringsKt.trim(s);
            if (query2 == null || query2.length() != 0) {
                singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send));
                return;
            }
            singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(keyboardIcon));
            return;
        }
        singleHomeFragment.getBinding().actionIcon.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_send));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
