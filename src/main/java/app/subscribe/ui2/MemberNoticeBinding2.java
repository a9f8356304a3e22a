/*
 * Carries the notice activity's root, back icon and status-bar view. They arrive already found
 * through the constructor, and getRoot hands back the ConstraintLayout root.
 */
package app.subscribe.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_member_notice (MemberNoticeActivity): the back button and the status-bar placeholder.
 */
public final class MemberNoticeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    /**
     * A plain View, because only its size and position matter and not its type.
     */
    @NonNull
    public final View viewStatus;

    public MemberNoticeBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.back = back;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
