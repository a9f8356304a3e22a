/*
 * Holds the logout dialog's root view and its two text buttons. inflate builds the view tree,
 * looks up cancel and confirm by id and passes all three to the private constructor. Callers take
 * the root from getRoot and set the click handlers on both buttons themselves.
 */
package com.common.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.common.pay.R;

/** The logout dialog's views (dialog_logout_layout). */
public final class DialogLogoutLayoutBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;

    private DialogLogoutLayoutBinding(@NonNull View rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached here, and gets no layout params from a
        // container.
        View root = inflater.inflate(R.layout.dialog_logout_layout, null, false);
        // findChildViewById returns null for an id the layout lacks, so both ids must exist in the
        // layout.
        return new DialogLogoutLayoutBinding(root, ViewBindings.findChildViewById(root, R.id.tv_cancel), ViewBindings.findChildViewById(root, R.id.tv_confirm));
    }
}
