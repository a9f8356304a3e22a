/*
 * Binds the product item layout: inflate builds the view tree, then the private constructor looks
 * up each child once and keeps it in a public final field, and getRoot gives back the top
 * ConstraintLayout.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.R;

/** The views of layout_product_item it binds. */
public final class LayoutProductItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout productContentArea;
    @NonNull public final LinearLayout badgeArea;
    @NonNull public final TextView productHint;
    @NonNull public final TextView productTitle;
    @NonNull public final TextView productPriceUnit;
    @NonNull public final TextView productPrice;
    @NonNull public final TextView multipleTvSuffix;
    @NonNull public final TextView productTvNoSuffix;
    @NonNull public final TextView productOriginalPrice;
    @NonNull public final TextView productDescribe;
    @NonNull public final TextView countDownTime;
    @NonNull public final LottieAnimationView voiceBadge;
    @NonNull public final View voicePlaceholder;

    /**
     * Private, so that instances come only from inflate, which casts the root to ConstraintLayout
     * before calling this.
     */
    private LayoutProductItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.productContentArea = rootView.findViewById(R.id.product_content_area);
        this.badgeArea = rootView.findViewById(R.id.badge_area);
        this.productHint = rootView.findViewById(R.id.product_hint);
        this.productTitle = rootView.findViewById(R.id.product_title);
        this.productPriceUnit = rootView.findViewById(R.id.product_price_unit);
        this.productPrice = rootView.findViewById(R.id.product_price);
        this.multipleTvSuffix = rootView.findViewById(R.id.multipleTvSuffix);
        this.productTvNoSuffix = rootView.findViewById(R.id.productTvNoSuffix);
        this.productOriginalPrice = rootView.findViewById(R.id.product_original_price);
        this.productDescribe = rootView.findViewById(R.id.product_describe);
        this.countDownTime = rootView.findViewById(R.id.countDownTime);
        this.voiceBadge = rootView.findViewById(R.id.voice_badge);
        this.voicePlaceholder = rootView.findViewById(R.id.voice_placeholder);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item's own root rather than the parent, which the cast
        // below needs; when attaching is asked for, addView does it instead.
        View root = inflater.inflate(R.layout.layout_product_item, parent, false);
        // When attachToParent is true, parent must not be null despite its @Nullable mark, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
        // ClassCastException here.
        return new LayoutProductItemBinding((ConstraintLayout) root);
    }
}
