/*
 * Wraps a CardView root holding value, label and footer TextViews, exposed as final fields with
 * getRoot returning the card.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class StatsCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    /**
     * All three text parameters are TextView, so passing them out of order compiles and shows
     * values in the wrong place.
     */
    public StatsCardBinding(@NonNull CardView rootView,
            @NonNull TextView valueText, @NonNull TextView labelText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
