/*
 * Holds a ConstraintLayout root with one image and one text view, all supplied by whoever calls
 * the constructor, since there is no inflate or bind. getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The three arguments have unrelated types, so a misordered call fails to compile.
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull AppCompatImageView image,
                            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
