/*
 * Sets up the custom views of the gateway auth SDK's login page once they exist. onViewCreated
 * wires the close button and five alternative login buttons, each shown or hidden by a flag and
 * given its own click listener. The Honor, Huawei, AliPay and WeChat flags come from the host; the
 * SMS flag comes from PhoneLoginHelper.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public final class PnsLoginViewDelegate extends AbstractPnsViewDelegate {
    public final AuthCallbackHolder host;

    public PnsLoginViewDelegate(AuthCallbackHolder host) {
        this.host = host;
    }

    @Override
    public void onViewCreated(View view) {
        // The close, Huawei and SMS listeners take this delegate to reach host state: the auth
        // helper, the privacy-check flag and the activity.
        this.findViewById(R.id.ivPlClose).setOnClickListener(new CloseClickListener(this));
        View button = this.findViewById(R.id.llPlHonorLogin);
        int visibility;
        if (this.host.showHonorLogin) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        button.setVisibility(visibility);
        button.setOnClickListener(new HonorLoginClickListener());
        button = this.findViewById(R.id.llPlHuaWeiLogin);
        if (this.host.showHuaweiLogin) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        button.setVisibility(visibility);
        button.setOnClickListener(new HuaweiLoginClickListener(this));
        button = this.findViewById(R.id.llPlSmsLogin);
        // This check is inverted compared with the others: when getShowNoSmsLogin is true, the SMS
        // button is hidden.
        if (PhoneLoginHelper.INSTANCE.getShowNoSmsLogin()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        button.setVisibility(visibility);
        button.setOnClickListener(new SmsLoginClickListener(this));
        button = this.findViewById(R.id.llPLAliPayLogin);
        if (this.host.showAliPayLogin) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        button.setVisibility(visibility);
        button.setOnClickListener(new AliPayLoginClickListener());
        button = this.findViewById(R.id.llPlWX);
        if (this.host.showWeChatLogin) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        button.setVisibility(visibility);
        button.setOnClickListener(new WeChatLoginClickListener());
    }
}
