/*
 * Handles control clicks from the gateway auth SDK's login page, keyed by a string code with an
 * optional JSON payload. The payload is parsed first. Each code then either closes the login page
 * through the host's auth helper, stores the privacy checkbox state in PhoneLoginHelper, opens a
 * protocol link through the host, or only logs. Unknown codes are logged together with the parsed
 * payload.
 */
package phonelogin.ui;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthControlClickListener implements AuthUIControlClickListener {
    public final AuthCallbackHolder host;

    public AuthControlClickListener(AuthCallbackHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(String code, Context context, String jsonObj) {
        JSONObject json;
        try {
            // A null or empty string gives null json rather than an empty object. Malformed text
            // lands in the catch and gives an empty JSONObject, so opt lookups on it return their
            // defaults.
            json = !TextUtils.isEmpty((CharSequence)jsonObj) ? new JSONObject(jsonObj) : null;
        } catch (JSONException e) {
            json = new JSONObject();
        }

        // Stays false when the payload is null, so a 700003 event without data records the
        // checkbox as unchecked.
        boolean checked = false;

        // Cases 700002, 700004 and 700009 dereference json without a null check.
        switch (code) {
            case "700000":
                LogUtil.log("DialogBottomConfig", "点击了授权页默认返回按钮");
                // Codes 700000, 700010 and 700011 all end by closing the login page; 700001 only
                // logs.
                this.host.authHelper.quitLoginPage();
                break;
            case "700001":
                LogUtil.log("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                break;
            case "700002":
                json.optBoolean("isChecked");
                break;
            case "700003": {
                if (json != null) {
                    checked = json.optBoolean("isChecked");
                }

                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState(checked);
                Lazy logger = LogUtil.logger;
                LogUtil.log("DialogBottomConfig", "checkbox状态变为" + checked);
                break;
            }
            case "700004": {
                String name = json.optString("name");
                String url = json.optString("url");
                Lazy logger = LogUtil.logger;
                LogUtil.log("DialogBottomConfig", "点击协议，name: " + name + ", url: " + url);
                // The arguments go in the order url, then name.
                this.host.openProtocol(url, name);
                break;
            }
            case "700009": {
                String name = json.optString("name");
                String url = json.optString("url");
                Lazy logger = LogUtil.logger;
                LogUtil.log("DialogBottomConfig", "二次弹窗点击协议，name: " + name + ", url: " + url);
                this.host.openProtocol(url, name);
                break;
            }
            case "700010":
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                this.host.authHelper.quitLoginPage();
                break;
            case "700011":
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                this.host.authHelper.quitLoginPage();
                break;
            default: {
                Lazy logger = LogUtil.logger;
                LogUtil.log("DialogBottomConfig", "code " + code + "jsonObj = " + String.valueOf(json));
                break;
            }
        }
    }
}
