/*
 * Holds a LinearLayout root, an inner LinearLayout and a label text. It is built only through the
 * constructor, since there is no factory, and getRoot returns the outer layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoColumnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * rootView and innerLayout share a type, as do textView and labelText, so the compiler cannot
     * catch either pair being swapped. labelText is the last argument.
     */
    public TwoColumnBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
                            @NonNull LinearLayout innerLayout,
                            @NonNull AppCompatTextView textView,
                            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
