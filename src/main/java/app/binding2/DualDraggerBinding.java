/*
 * Binds the layout_session_right_item row. inflate builds it, and bind pairs the LpConstrainLayout
 * root with a nested LpConstrainLayout and a content text.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solrodor.kmzs.widget.LpConstrainLayout;

public final class DualDraggerBinding implements ViewBinding {
    @NonNull
    public final LpConstrainLayout rootView;

    @NonNull
    public final LpConstrainLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * rootView and rootLayout share a type. Passing them swapped compiles, but getRoot would
     * then return the wrong view.
     */
    public DualDraggerBinding(@NonNull LpConstrainLayout rootView,
                              @NonNull LpConstrainLayout rootLayout,
                              @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DualDraggerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the row is added by
        // hand, which needs a non-null parent.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.layout_session_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualDraggerBinding bind(@NonNull View rootView) {
        // rootLayout is the view with ID lpContainer. findViewById also matches the root itself,
        // so if the root carries that ID, both fields hold the same view.
        LpConstrainLayout rootLayout = rootView.findViewById(com.solrodor.kmzs.R.id.lpContainer);
        AppCompatTextView tvContent = rootView.findViewById(com.solrodor.kmzs.R.id.tv_content);
        // The root must be an LpConstrainLayout or this cast throws ClassCastException. A missing
        // tv_content leaves tvContent null.
        return new DualDraggerBinding((LpConstrainLayout) rootView, rootLayout, tvContent);
    }
}
