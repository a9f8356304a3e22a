/*
 * Binds the layout_session_left_item row. inflate builds the tree and attaches it to parent only
 * on request. bind fetches fifteen children by ID and hands them, with the root, to the
 * constructor in one fixed order. None of the lookups is checked, so an ID missing from the layout
 * yields a null field rather than an error. rootLayout comes from the lpContainer ID, the same ID
 * the right-item binding uses for its inner layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrodor.kmzs.widget.LpConstrainLayout;

/**
 * Holds an LpConstrainLayout root with a toolbar row of five icons, a Lottie loading, a panel, a
 * list, content and footer sections.
 */
public final class LottieHomeBinding implements ViewBinding {
    @NonNull
    public final LpConstrainLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomOperation;

    @NonNull
    public final AppCompatImageView ivModuleIcon;

    @NonNull
    public final AppCompatImageView ivThinkShowState;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivReload;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final LpConstrainLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat thinkArea;

    @NonNull
    public final ConstraintLayout thinkContentArea;

    /**
     * Typed as a plain View, so any view class may carry the think_line ID without the lookup
     * throwing.
     */
    @NonNull
    public final View thinkLine;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvThinkState;

    /**
     * This field is a ConstraintLayout, not a text view. bind assigns it the view with ID
     * tv_think_loading_area, so that view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout tvThinkLoadingArea;

    @NonNull
    public final AppCompatTextView tvThinkContent;

    /**
     * Sixteen non-null arguments in field order. ivModuleIcon through ivReload share a type, so their
     * order decides which field gets which view.
     */
    public LottieHomeBinding(@NonNull LpConstrainLayout rootView,
                             @NonNull LinearLayoutCompat bottomOperation,
                             @NonNull AppCompatImageView ivModuleIcon,
                             @NonNull AppCompatImageView ivThinkShowState,
                             @NonNull AppCompatImageView ivCopy,
                             @NonNull AppCompatImageView ivShare,
                             @NonNull AppCompatImageView ivReload,
                             @NonNull LottieAnimationView loading,
                             @NonNull LpConstrainLayout rootLayout,
                             @NonNull LinearLayoutCompat thinkArea,
                             @NonNull ConstraintLayout thinkContentArea,
                             @NonNull View thinkLine,
                             @NonNull AppCompatTextView tvContent,
                             @NonNull AppCompatTextView tvThinkState,
                             @NonNull ConstraintLayout tvThinkLoadingArea,
                             @NonNull AppCompatTextView tvThinkContent) {
        this.rootView = rootView;
        this.bottomOperation = bottomOperation;
        this.ivModuleIcon = ivModuleIcon;
        this.ivThinkShowState = ivThinkShowState;
        this.ivCopy = ivCopy;
        this.ivShare = ivShare;
        this.ivReload = ivReload;
        this.loading = loading;
        this.rootLayout = rootLayout;
        this.thinkArea = thinkArea;
        this.thinkContentArea = thinkContentArea;
        this.thinkLine = thinkLine;
        this.tvContent = tvContent;
        this.tvThinkState = tvThinkState;
        this.tvThinkLoadingArea = tvThinkLoadingArea;
        this.tvThinkContent = tvThinkContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params derived from parent.
        // attachToParent true then adds it with addView, which needs a non-null parent.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.layout_session_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieHomeBinding bind(@NonNull View rootView) {
        // Each findViewById searches the subtree, root included, and returns null on a miss. The
        // assignment casts to the local's type, so a view of the wrong class under one of these
        // IDs throws ClassCastException here.
        LinearLayoutCompat bottomOperation = rootView.findViewById(com.solrodor.kmzs.R.id.bottom_operation);
        AppCompatImageView ivModuleIcon = rootView.findViewById(com.solrodor.kmzs.R.id.iv_module_icon);
        AppCompatImageView ivThinkShowState = rootView.findViewById(com.solrodor.kmzs.R.id.iv_think_show_state);
        AppCompatImageView ivCopy = rootView.findViewById(com.solrodor.kmzs.R.id.iv_copy);
        AppCompatImageView ivShare = rootView.findViewById(com.solrodor.kmzs.R.id.iv_share);
        AppCompatImageView ivReload = rootView.findViewById(com.solrodor.kmzs.R.id.iv_reload);
        // The view with ID loading must be a LottieAnimationView or a subclass of it.
        LottieAnimationView loading = rootView.findViewById(com.solrodor.kmzs.R.id.loading);
        // If the root itself carries the lpContainer ID, rootLayout and rootView are the same
        // object.
        LpConstrainLayout rootLayout = rootView.findViewById(com.solrodor.kmzs.R.id.lpContainer);
        LinearLayoutCompat thinkArea = rootView.findViewById(com.solrodor.kmzs.R.id.think_area);
        ConstraintLayout thinkContentArea = rootView.findViewById(com.solrodor.kmzs.R.id.think_content_area);
        View thinkLine = rootView.findViewById(com.solrodor.kmzs.R.id.think_line);
        AppCompatTextView tvContent = rootView.findViewById(com.solrodor.kmzs.R.id.tv_content);
        AppCompatTextView tvThinkState = rootView.findViewById(com.solrodor.kmzs.R.id.tv_think_state);
        ConstraintLayout tvThinkLoadingArea = rootView.findViewById(com.solrodor.kmzs.R.id.tv_think_loading_area);
        AppCompatTextView tvThinkContent = rootView.findViewById(com.solrodor.kmzs.R.id.tv_think_content);
        // The root cast requires an LpConstrainLayout. Besides the image views, several other
        // groups share a type: the three texts, the two ConstraintLayouts, and the two
        // LinearLayoutCompat areas. Each must sit in its own constructor slot.
        return new LottieHomeBinding((LpConstrainLayout) rootView, bottomOperation, ivModuleIcon, ivThinkShowState, ivCopy, ivShare, ivReload, loading, rootLayout, thinkArea, thinkContentArea, thinkLine, tvContent, tvThinkState, tvThinkLoadingArea, tvThinkContent);
    }
}
