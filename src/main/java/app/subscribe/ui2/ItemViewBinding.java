/*
 * Holds the views of a feature row that the caller has already found and passes to the public
 * constructor. Nothing is looked up here. The row's root and its inner itemLayout are separate
 * LinearLayouts.
 */
package app.subscribe.ui2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** The row of layout_feature_item, its icon and text. */
public final class ItemViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatImageView image;
    @NonNull public final LinearLayout itemLayout;
    @NonNull public final AppCompatTextView text;

    public ItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
            @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.itemLayout = itemLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
