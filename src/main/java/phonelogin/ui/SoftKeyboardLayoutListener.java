/*
 * Resizes the content view when the soft keyboard opens or closes. The work runs only when the
 * window's visible frame height differs from the last one seen. In that case it estimates the
 * keyboard height, sets the content height, and requests a new layout.
 */
package phonelogin.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final ContentLayoutAdjuster holder;
   public final Activity activity;

   public SoftKeyboardLayoutListener(ContentLayoutAdjuster holder, Activity activity) {
      this.holder = holder;
      this.activity = activity;
   }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        holder.contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != this.holder.lastVisibleHeight) {
            Activity activity = this.activity;
            int screenHeight = DisplayUtil.getScreenHeight(activity);

            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                screenHeight += activity.getResources().getDimensionPixelSize(resourceId);
            }

            int resourceId2 = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The status bar height added above is taken off again here. When the resource exists,
            // keyboardHeight is therefore the plain screen height minus the visible height.
            int keyboardHeight = screenHeight - visibleHeight;
            if (resourceId2 > 0) {
                int statusHeight = activity.getResources().getDimensionPixelSize(resourceId2);
                keyboardHeight -= statusHeight;
            }

            // A quarter of the screen is the threshold between a keyboard and small insets.
            // Example: screen 1920 plus status 80 gives 2000; visible 1000 gives keyboardHeight
            // 920, which exceeds 500, so the height becomes 1080.
            if (keyboardHeight > screenHeight / 4) {
                this.holder.contentParams.height = screenHeight - keyboardHeight;
            } else {
                this.holder.contentParams.height = screenHeight;
            }

            holder.contentView.requestLayout();
            this.holder.lastVisibleHeight = visibleHeight;
        }
   }
}
