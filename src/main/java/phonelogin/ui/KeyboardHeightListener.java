/*
 * On each global layout, measures the window decor view's hidden height through KeyboardUtils. It
 * notifies the callback only when that height differs from the stored one.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Window window;
   public final KeyboardHeightCallback callback;
   /**
    * A one-element array, so the caller shares the stored height; its starting value is whatever
    * the caller put there.
    */
   public final int[] lastHeight;

   public KeyboardHeightListener(Window window, int[] lastHeight, KeyboardHeightCallback callback) {
      this.window = window;
      this.lastHeight = lastHeight;
      this.callback = callback;
   }

    @Override
    public final void onGlobalLayout() {
        int currentHeight = KeyboardUtils.getDecorViewInvisibleHeight(window);
        if (lastHeight[0] != currentHeight) {
            callback.onHeightChanged(currentHeight);
            lastHeight[0] = currentHeight;
        }
   }
}
