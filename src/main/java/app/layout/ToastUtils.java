/*
 * Shows a toast whose text is looked up from a string resource id.
 */
package app.layout;

import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;

public final class ToastUtils {

    public static final void showToast(@StringRes int res) {
        Toaster.show(DrawableUtils.getString(res));
    }

}
