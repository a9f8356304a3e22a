/*
 * Inflates one banner page and builds the binding from its FrameLayout root and the picture found
 * under it.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** One page of the purchase page's banner (layout_sub_banner_item): its picture. */
public final class LayoutSubBannerItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView image;

    public LayoutSubBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only resolves the root's layout params. It is attached on the next line only
        // when attachToParent asks for it.
        View root = inflater.inflate(R.layout.layout_sub_banner_item, parent, false);
        if (attachToParent) parent.addView(root);
        // findChildViewById searches the views below root for the image id, and its result is
        // passed straight to the constructor.
        return new LayoutSubBannerItemBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.image));
    }
}
