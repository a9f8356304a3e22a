/*
 * Receives long presses and raw touch events on a chat item view, and touches also carry their
 * chat content.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

import com.solrodor.kmzs.repository.db.entity.ChatContentEntity;

public interface ItemEventListener {
    void onItemLongClick(View itemView);

    void onItemTouch(MotionEvent event, View itemView, ChatContentEntity chatContent);
}
