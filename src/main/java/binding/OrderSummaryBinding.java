/*
 * Exposes an order summary's views: a ConstraintLayout root, a LinearLayout items container, and
 * the total, shipping, tax and discount text views. The constructor copies the views it keeps into
 * final fields, and getRoot returns the root. The class does no lookup of its own.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OrderSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView shippingText;

    @NonNull
    public final AppCompatTextView taxText;

    @NonNull
    public final AppCompatTextView discountText;

    /**
     * totalText, shippingText, taxText and discountText are consecutive AppCompatTextView
     * parameters, so their order must follow the field meanings exactly.
     */
    public OrderSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addButton, @NonNull LinearLayout itemsContainer,
            @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView shippingText,
            @NonNull AppCompatTextView taxText, @NonNull AppCompatTextView discountText,
            @NonNull AppCompatTextView placeOrderButton, @NonNull AppCompatTextView tagChip,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
        this.totalText = totalText;
        this.shippingText = shippingText;
        this.taxText = taxText;
        this.discountText = discountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
