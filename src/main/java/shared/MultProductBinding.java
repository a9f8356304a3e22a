/*
 * Wraps an already inflated ConstraintLayout as a ViewBinding; it keeps only that root and looks
 * up no child views.
 */
package shared;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The multi-product page's frame (activity_mult_product): MultProductActivity puts its fragment into fragment_container. */
public final class MultProductBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    public MultProductBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the same root it was built with, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
