/*
 * Binds the item_popup_model_layout row, whose root is a FrameLayout. inflate builds the row and
 * optionally adds it to parent. bind then looks up an inner frame, two images and the model name
 * text by ID, and the constructor stores them by position.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivSelChoice;

    @NonNull
    public final AppCompatTextView tvAiModelName;

    /**
     * ivLogo and ivSelChoice share a type, so their argument order matters and is not checked.
     */
    public DualFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondFrame,
                            @NonNull AppCompatImageView ivLogo,
                            @NonNull AppCompatImageView ivSelChoice,
                            @NonNull AppCompatTextView tvAiModelName) {
        this.rootView = rootView;
        this.secondFrame = secondFrame;
        this.ivLogo = ivLogo;
        this.ivSelChoice = ivSelChoice;
        this.tvAiModelName = tvAiModelName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DualFrameBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the row the parent's layout params.
        // attachToParent true then adds it once and needs parent to be non-null.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.item_popup_model_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualFrameBinding bind(@NonNull View rootView) {
        // secondFrame comes from ID flContainer. bind performs no check, so a miss returns null
        // and that null is stored.
        FrameLayout secondFrame = rootView.findViewById(com.solrodor.kmzs.R.id.flContainer);
        AppCompatImageView ivLogo = rootView.findViewById(com.solrodor.kmzs.R.id.ivLogo);
        AppCompatImageView ivSelChoice = rootView.findViewById(com.solrodor.kmzs.R.id.ivSelChoice);
        AppCompatTextView tvAiModelName = rootView.findViewById(com.solrodor.kmzs.R.id.tvAiModelName);
        // The root must be a FrameLayout or the cast throws ClassCastException. If the root itself
        // has ID flContainer, secondFrame and rootView are the same view.
        return new DualFrameBinding((FrameLayout) rootView, secondFrame, ivLogo, ivSelChoice, tvAiModelName);
    }
}
