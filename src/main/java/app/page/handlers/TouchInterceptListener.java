package app.page.handlers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false so the view still handles the event itself; only parent interception is changed.
 */
public final class TouchInterceptListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // While focused, keep the parent from stealing the gesture until the finger is lifted
        if (v.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 strips the pointer index; action 1 is ACTION_UP, which hands
            // interception back to the parent.
            if ((event.getAction() & 255) == 1) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
