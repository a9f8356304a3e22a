package app.event;

import android.view.View;

import com.base.subscribe.dialog.VipBindWarnDialog;
import com.base.subscribe.widget.multiadapter.MultiViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * One listener class for three click targets; type selects how target is cast.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Type 0 expects a ViewEvent, 1 a Function1, and any other value a VipBindWarnDialog.
        switch (this.type) {
            case 0:
                ViewEvent event = (ViewEvent) this.target;
                event.onClick.invoke(event);
                return;
            case 1:
                MultiViewHolder.invokeClick((Function1) this.target, v);
                return;
            default:
                VipBindWarnDialog.onConfirmClick((VipBindWarnDialog) this.target, v);
                return;
        }
    }
}
