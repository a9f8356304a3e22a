/*
 * Converts dp to whole pixels with the application's display metrics; the cast truncates, so 10 dp
 * at density 2.75 gives 27.5 and returns 27.
 */
package app.layout;

import android.util.TypedValue;

import com.talmevan.kitcommon.manager.KitCommManager;

public final class DimenUtils {

    public static final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                KitCommManager.INSTANCE.getApplication().getResources().getDisplayMetrics());
    }

}
