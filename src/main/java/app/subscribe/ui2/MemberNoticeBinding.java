/*
 * Bundles the notice dialog's close icon, title, text button, membership tip, content container
 * and root. The caller finds these views and passes them in, so no lookup happens here.
 */
package app.subscribe.ui2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The member notice (consent) dialog's views (dialog_member_notice, built by MemberNoticeBindingFactory), named as MemberNoticeDialog reads them. */
public final class MemberNoticeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView btnClose;
    @NonNull public final AppCompatTextView describeTitle;
    @NonNull public final AppCompatTextView btnX;
    @NonNull public final AppCompatTextView holdVipTip;
    @NonNull public final ConstraintLayout contentContainer;

    /**
     * The order of the arguments is not the order of the fields: rootView comes fifth and
     * contentContainer last. Both are ConstraintLayouts, so swapping them still compiles but binds
     * the wrong views.
     */
    public MemberNoticeBinding(@NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView describeTitle,
            @NonNull AppCompatTextView btnX, @NonNull AppCompatTextView holdVipTip, @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.describeTitle = describeTitle;
        this.btnX = btnX;
        this.holdVipTip = holdVipTip;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
