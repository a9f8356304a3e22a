package phonelogin.ui;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action run once privacy is accepted; always returns null as the Kotlin Unit result.
 */
public final class OneKeyLoginAction implements Function0 {
    @Override
    public final Object invoke() {
        // Checks the callback for null, like the click listeners.
        if (PhoneLoginHelper.INSTANCE.getPlCallback() != null) {
            PhoneLoginHelper.INSTANCE.getPlCallback().onHuaweiLoginClick("one_key_login");
        }
        return null;
    }
}
