/*
 * Callback for a click on an item view and for a dismissal.
 */
package app.callback;

import android.view.View;

public interface ActionListener {
    void onDismiss();

    void onItemClick(View view);
}
