/*
 * Creates a new, empty AccessibilityEvent on each call.
 */
package phonelogin.ui;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventFactory {
   public static final AccessibilityEvent create() {
      return new AccessibilityEvent();
   }
}
