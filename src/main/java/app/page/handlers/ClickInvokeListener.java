/*
 * Click listener for one history entry: each click passes its stored TopicRecord to the adapter's
 * item click callback. The callback is read at click time, so a callback set after binding still
 * applies.
 */
package app.page.handlers;

import android.view.View;

import app.db.entity.TopicRecord;

public final class ClickInvokeListener implements View.OnClickListener{
    public final HistoryAdapter holder;
    public final TopicRecord argument;
    public ClickInvokeListener(HistoryAdapter holder, TopicRecord argument){
        this.holder = holder;
        this.argument = argument;
    }
    @Override
    public final void onClick(View view){
        this.holder.getItemClickListener().invoke(this.argument);
    }
}
