/*
 * Binds a ConstraintLayout row holding an icon ImageView and a label TextView. inflate creates the
 * row from its layout and finds both children by id, and the constructor stores them for direct
 * access.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.pay.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public IconTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates item_sub_page_vip_feature_layout (VipFeatureAdapter's row). */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The manual addView
        // below then requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_sub_page_vip_feature_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        return new IconTextBinding((ConstraintLayout) root, root.findViewById(R.id.itemSubVipFeatureIv), root.findViewById(R.id.itemSubVipFeatureTv));
    }
}
