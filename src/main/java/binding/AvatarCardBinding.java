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
 * Binds an avatar card with a shaped star image, a header image, and message and name texts.
 */
public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView starImage;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView nameText;

    /**
     * msgText and nameText share a type, so their order must match the fields; each is stored
     * in the field of the same name.
     */
    public AvatarCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView starImage, @NonNull ImageView headerImage,
            @NonNull TextView msgText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.starImage = starImage;
        this.headerImage = headerImage;
        this.msgText = msgText;
        this.nameText = nameText;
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
