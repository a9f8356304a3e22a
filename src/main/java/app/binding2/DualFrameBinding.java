package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root with a second frame, left and right icons, and a label.
 */
public final class DualFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * iconLeft and iconRight share a type, so their argument order matters and is not checked.
     */
    public DualFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondFrame,
                            @NonNull AppCompatImageView iconLeft,
                            @NonNull AppCompatImageView iconRight,
                            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.secondFrame = secondFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
