/*
 * Holds a FrameLayout root with a title text and an action text, reached through the public fields
 * and getRoot.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Both texts are AppCompatTextView, so their argument order must match the fields they go
     * into.
     */
    public DialogTitleBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
