/*
 * Binds the activity_web_full_client screen. inflate builds it without a parent and fills the
 * binding with the ConstraintLayout root, a progress bar, an app toolbar and a content frame, each
 * found by ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.R;
import com.talmevan.kitcommon.widget.AppToolbar;

public final class ToolbarProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final FrameLayout container;

    public ToolbarProgressBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull AppToolbar toolbar,
                                  @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached and gets no layout params from a
        // container.
        View root = inflater.inflate(R.layout.activity_web_full_client, null, false);
        // IDs progress, toolbar and web_content feed progressBar, toolbar and container in that
        // order. The lookups are unchecked, so a missing one leaves null, and the root must be a
        // ConstraintLayout.
        return new ToolbarProgressBinding((ConstraintLayout) root, root.findViewById(R.id.progress),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.web_content));
    }
}
