/*
 * Holds a LinearLayout root and a single tip TextView. The constructor stores both, and getRoot
 * returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tipText;

    /**
     * Takes views already found by the caller.
     */
    public TipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
