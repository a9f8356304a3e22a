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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds an avatar card with a shaped avatar image, an icon, and name and subtitle texts.
 */
public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * nameText and subtitleText share a type, so their order must match the fields; each is stored
     * in the field of the same name.
     */
    public AvatarCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatarImage, @NonNull ImageView iconImage,
            @NonNull TextView nameText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates item_sub_page_good_layout (GoodListAdapter's row). */
    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sub_page_good_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AvatarCardBinding((ConstraintLayout) root, root.findViewById(R.id.itemSubPageGoodIvStar),
                root.findViewById(R.id.itemSubPageGoodIvHeader), root.findViewById(R.id.itemSubPageGoodTvMsg), root.findViewById(R.id.itemSubPageGoodTvName));
    }
}
