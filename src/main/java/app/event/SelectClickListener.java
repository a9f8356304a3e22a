/*
 * Forwards a click to the bound item's onClick callback with the stored position and the item
 * itself. The callback is read at click time, and a null callback makes the click a no-op.
 */
package app.event;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectClickListener implements View.OnClickListener {
    public final TextItem holder;
    public final int position;

    public SelectClickListener(TextItem userInfo2, int i) {
        this.holder = userInfo2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Function2<Integer, TextItem, Unit> listener = this.holder.getOnClick();
        if (listener != null) {
            listener.invoke(Integer.valueOf(this.position), this.holder);
        }
    }
}
