/*
 * Window-insets listener that returns whatever PlNoSmsFrag.onApplyInsets makes of each view and
 * insets pair, plus a helper that appends a long to a prefix.
 */
package app.login.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

public final class NoSmsInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Example: concat("id=", 42L) gives "id=42".
     */
    public static String concat(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PlNoSmsFrag.onApplyInsets(view, windowInsetsCompat);
    }
}
