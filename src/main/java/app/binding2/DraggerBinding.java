/*
 * Holds a DraggerLayout root together with a drawerBox frame, a nested SearchHistoryBinding and a
 * second DraggerLayout. There is no inflate or bind, so whoever constructs it supplies every view.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.widget.DraggerLayout;

public final class DraggerBinding implements ViewBinding {
    @NonNull
    public final DraggerLayout rootView;

    @NonNull
    public final FrameLayout drawerBox;

    @NonNull
    public final SearchHistoryBinding searchHistory;

    @NonNull
    public final DraggerLayout draggerBottom;

    /**
     * The container argument is stored as drawerBox. rootView and draggerBottom share a type, so
     * nothing checks their order.
     */
    public DraggerBinding(@NonNull DraggerLayout rootView, @NonNull FrameLayout container,
                          @NonNull SearchHistoryBinding searchHistory,
                          @NonNull DraggerLayout draggerBottom) {
        this.rootView = rootView;
        this.drawerBox = container;
        this.searchHistory = searchHistory;
        this.draggerBottom = draggerBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
