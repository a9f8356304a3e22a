/*
 * Binds the fragment_session layout, whose root is a DraggerLayout. inflate builds the tree. bind
 * then finds the drawer frame and binds the drawer_layout subtree through
 * SearchHistoryBinding.bind, so that binding's own required-view checks run as part of this one.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.widget.DraggerLayout;

/**
 * Same shape as DraggerBinding: a DraggerLayout root, a FrameLayout drawerBox, a nested
 * search-history binding and a bottom DraggerLayout.
 */
public final class DraggerPanelBinding implements ViewBinding {
    @NonNull
    public final DraggerLayout rootView;

    @NonNull
    public final FrameLayout drawerBox;

    @NonNull
    public final SearchHistoryBinding drawerLayout;

    @NonNull
    public final DraggerLayout draggerBottom;

    public DraggerPanelBinding(@NonNull DraggerLayout rootView,
                               @NonNull FrameLayout drawerBox,
                               @NonNull SearchHistoryBinding drawerLayout,
                               @NonNull DraggerLayout draggerBottom) {
        this.rootView = rootView;
        this.drawerBox = drawerBox;
        this.drawerLayout = drawerLayout;
        this.draggerBottom = draggerBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DraggerPanelBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. When attachToParent is true, the root is added
        // by hand, which needs a non-null parent.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.fragment_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraggerPanelBinding bind(@NonNull View rootView) {
        FrameLayout drawerBox = rootView.findViewById(com.solrodor.kmzs.R.id.drawer_box);
        // If drawer_layout is absent, the nested bind is handed null. Otherwise that subtree must
        // be a LinearLayout that holds every view SearchHistoryBinding requires, or the nested
        // bind throws.
        SearchHistoryBinding drawerLayout = SearchHistoryBinding.bind(rootView.findViewById(com.solrodor.kmzs.R.id.drawer_layout));
        // The root is passed twice, so draggerBottom and rootView are the same DraggerLayout
        // object.
        return new DraggerPanelBinding((DraggerLayout) rootView, drawerBox, drawerLayout, (DraggerLayout) rootView);
    }
}
