/*
 * Passes appearance 0 with mask 0 to the controller's setSystemBarsAppearance.
 */
package phonelogin.ui;

import android.view.WindowInsetsController;

public final class WindowInsetsUtil {
    public static final void clearSystemBarsAppearance(WindowInsetsController controller) {
        int mask = 0;
        controller.setSystemBarsAppearance(0, mask);
    }
}
