package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.widget.DraggerLayout;

/**
 * Same shape as DraggerBinding: a DraggerLayout root, a FrameLayout container, a nested
 * search-history binding and a bottom DraggerLayout.
 */
public final class DraggerPanelBinding implements ViewBinding {
    @NonNull
    public final DraggerLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SearchHistoryBinding searchHistory;

    @NonNull
    public final DraggerLayout draggerBottom;

    /**
     * The first and last arguments have the same type, so swapping the root and draggerBottom
     * still compiles.
     */
    public DraggerPanelBinding(@NonNull DraggerLayout rootView,
                               @NonNull FrameLayout container,
                               @NonNull SearchHistoryBinding searchHistory,
                               @NonNull DraggerLayout draggerBottom) {
        this.rootView = rootView;
        this.container = container;
        this.searchHistory = searchHistory;
        this.draggerBottom = draggerBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
