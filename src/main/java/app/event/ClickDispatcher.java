/*
 * Click listener whose type selects the handling. Type 0 treats target as a ViewEvent and runs
 * that event's action with the event itself as the argument; every other type throws
 * IllegalArgumentException.
 */
package app.event;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ViewEvent event = (ViewEvent) this.target;
                event.getAction().invoke(event);
                return;
            default:
                // Type 1 (MultiViewHolder) and the rest (VipBindWarnDialog) are in ClickDispatcherKinds.
                throw new IllegalArgumentException("type " + this.type);
        }
    }
}
