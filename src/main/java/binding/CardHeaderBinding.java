/*
 * Wraps a ConstraintLayout root and the AppCompatTextView showing a name, with getRoot returning
 * that root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Takes the name view first and the root second, the reverse of the other bindings here.
     */
    public CardHeaderBinding(@NonNull AppCompatTextView nameText,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
