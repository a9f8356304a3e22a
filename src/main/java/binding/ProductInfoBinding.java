/*
 * Binds a ConstraintLayout root to price, original-price and discount FontTextViews plus an
 * AppCompatTextView label. Each is stored in a final field, and getRoot returns the root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ProductInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView priceText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final FontTextView originalPriceText;

    @NonNull
    public final FontTextView discountText;

    /**
     * priceText, originalPriceText and discountText share FontTextView, so their positions decide
     * which field each lands in. labelText sits between the first two.
     */
    public ProductInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView priceText, @NonNull AppCompatTextView labelText,
            @NonNull FontTextView originalPriceText, @NonNull FontTextView discountText) {
        this.rootView = rootView;
        this.priceText = priceText;
        this.labelText = labelText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
