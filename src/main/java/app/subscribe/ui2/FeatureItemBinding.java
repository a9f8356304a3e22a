/*
 * Wraps one inflated feature item. The constructor looks up the content box, icon and text by id
 * once, and inflate creates the view and then builds the binding from it. The layout's root has to
 * be a FrameLayout, because inflate casts it to one.
 */
package app.subscribe.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.R;

/** The views of layout_vip_expire_feature_item it binds. */
public final class FeatureItemBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final LinearLayout contentBox;
    @NonNull public final ImageView image;
    @NonNull public final TextView text;

    private FeatureItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.contentBox = rootView.findViewById(R.id.content_box);
        this.image = rootView.findViewById(R.id.image);
        this.text = rootView.findViewById(R.id.text);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout params be resolved against the
        // parent, while the flag below decides separately whether it is actually added.
        View root = inflater.inflate(R.layout.layout_vip_expire_feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FeatureItemBinding((FrameLayout) root);
    }
}
