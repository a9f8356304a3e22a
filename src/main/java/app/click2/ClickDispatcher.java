/*
 * One click listener class serves three screens: type selects which static handler receives the
 * click together with target, cast to that handler's class. Type 0 goes to the login activity's
 * back handler, 1 to the renewal-success dialog's settings handler, and every other value to the
 * feature fragment's notice handler. target must therefore match type, or the cast throws
 * ClassCastException.
 */
package app.click2;

import android.view.View;

import com.base.subscribe.module.login.ALiLoginActivity;
import com.base.subscribe.module.product.SubFeatureFragment;
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ALiLoginActivity.onBackClick((ALiLoginActivity) this.target, v);
                return;
            case 1:
                AutoRenewalVipBuySuccessDialog.onGoSettingClick((AutoRenewalVipBuySuccessDialog) this.target, v);
                return;
            default:
                SubFeatureFragment.handleNoticeClick((SubFeatureFragment) this.target, v);
                return;
        }
    }
}
