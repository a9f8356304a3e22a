package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.widget.LpConstrainLayout;

/**
 * Holds an LpConstrainLayout root, a second LpConstrainLayout and a label text.
 */
public final class DualDraggerBinding implements ViewBinding {
    @NonNull
    public final LpConstrainLayout rootView;

    @NonNull
    public final LpConstrainLayout secondaryRoot;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * rootView and secondaryRoot share a type. Passing them swapped compiles, but getRoot would
     * then return the wrong view.
     */
    public DualDraggerBinding(@NonNull LpConstrainLayout rootView,
                              @NonNull LpConstrainLayout secondaryRoot,
                              @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.secondaryRoot = secondaryRoot;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
