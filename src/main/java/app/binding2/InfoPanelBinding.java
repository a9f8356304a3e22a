/*
 * Holds a LinearLayout root split into top and bottom ConstraintLayouts, with an icon and five
 * text views. No factory is present, so callers pass every view to the constructor, and getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * The nine arguments come in field order. topLayout and bottomLayout share a type, and so do
     * the five texts from titleText to statusText. Only position decides which field receives
     * which view, so a swapped pair compiles and puts its content in the other view.
     */
    public InfoPanelBinding(@NonNull LinearLayout rootView,
                            @NonNull ConstraintLayout topLayout,
                            @NonNull ConstraintLayout bottomLayout,
                            @NonNull AppCompatImageView icon,
                            @NonNull AppCompatTextView titleText,
                            @NonNull AppCompatTextView subtitleText,
                            @NonNull AppCompatTextView priceText,
                            @NonNull AppCompatTextView timeText,
                            @NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
