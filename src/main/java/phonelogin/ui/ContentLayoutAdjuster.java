/*
 * Takes the first child of the activity's content frame and registers a global layout listener on
 * it that resizes it for the soft keyboard. It keeps that child's FrameLayout params and last
 * visible height for the listener to update.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ContentLayoutAdjuster {
   public final View contentView;
   public final FrameLayout.LayoutParams contentParams;
   public int lastVisibleHeight;

   public ContentLayoutAdjuster(Activity activity) {
      super();
      View content = ((FrameLayout)activity.findViewById(android.R.id.content)).getChildAt(0);
      this.contentView = content;
      this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(this, activity));
      this.contentParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
   }
}
