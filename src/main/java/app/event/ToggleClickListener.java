/*
 * Turns a click on a two-state item into a change request: the item's onChanged callback receives
 * the stored position and the opposite of isOn(). The item's own state is not changed here, and a
 * null callback makes the click a no-op.
 */
package app.event;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleClickListener implements View.OnClickListener {
    public final RadioItem holder;
    public final int position;

    public ToggleClickListener(RadioItem sessionChangeHandler, int i) {
        this.holder = sessionChangeHandler;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Function2<Integer, Boolean, Unit> listener = this.holder.getOnChanged();
        if (listener != null) {
            listener.invoke(Integer.valueOf(this.position), Boolean.valueOf(!this.holder.isOn()));
        }
    }
}
