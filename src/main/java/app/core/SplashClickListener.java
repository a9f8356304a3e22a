/*
 * Click handler for the splash dialog that records a flag in the config's preferences, lets the
 * activity continue and then closes the dialog.
 */
package app.core;

import android.view.View;

import app.config.VipChecker;
import app.dialog.SplashDialog;
import config.AiWriteConfig;

import com.draritia.genie.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final SplashDialog dialog;

    public SplashClickListener(SplashActivity splashActivity, SplashDialog dialog) {
        this.activity = splashActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        VipChecker.Factory factory = VipChecker.Companion.getFactory();
        // A null config skips the write, but the activity still proceeds; apply() saves to disk in
        // the background but updates memory at once, so the flag is visible before proceed() runs.
        AiWriteConfig config = factory.getInstance(splashActivity);
        if (config != null) {
            config.prefs().edit().putBoolean("k_i_p_c", true).apply();
        }
        splashActivity.proceed();
        this.dialog.dismiss();
    }
}
