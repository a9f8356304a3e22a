/*
 * One click listener for two targets. Type 1 passes the target, as a Function1, to
 * MultiViewHolder.invokeClick with the clicked view. Every other type passes it, as a
 * VipBindWarnDialog, to onConfirmClick.
 */
package app.event;

import android.view.View;

import com.base.subscribe.dialog.VipBindWarnDialog;
import com.base.subscribe.widget.multiadapter.MultiViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Types 1 and 2 of app.event.ClickDispatcher, moved out: MultiViewHolder and VipBindWarnDialog set these clicks
 * themselves and have no invokeClick/onConfirmClick.
 */
public final class ClickDispatcherKinds implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcherKinds(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 1:
                MultiViewHolder.invokeClick((Function1) this.target, v);
                return;
            // Any type but 1 lands here, so the target must be a VipBindWarnDialog.
            default:
                VipBindWarnDialog.onConfirmClick((VipBindWarnDialog) this.target, v);
                return;
        }
    }
}
