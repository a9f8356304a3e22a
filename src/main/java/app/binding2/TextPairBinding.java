/*
 * Binds the dialog_privacy layout. inflate builds it with no parent, looks up four children by ID,
 * and passes them with the ConstraintLayout root to a constructor whose order differs from the
 * field order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Argument order is infoLayout, titleText, subtitleText, actionText, then the root last. The
     * three texts share a type, so order alone decides their fields.
     */
    public TextPairBinding(@NonNull LinearLayout infoLayout, @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView subtitleText,
                           @NonNull AppCompatTextView actionText,
                           @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.dialog_privacy, null, false);
        // The IDs map as follows: tvAgree to titleText, tvContent to subtitleText, and tvDisagree
        // to actionText. Each missing ID stores null, and the root must be a ConstraintLayout.
        return new TextPairBinding(root.findViewById(com.talmevan.kitcommon.R.id.llInfo), root.findViewById(com.talmevan.kitcommon.R.id.tvAgree),
                root.findViewById(com.talmevan.kitcommon.R.id.tvContent), root.findViewById(com.talmevan.kitcommon.R.id.tvDisagree), (ConstraintLayout) root);
    }
}
