package phonelogin.ui;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action run once privacy is accepted; always returns null as the Kotlin Unit result.
 */
public final class OneKeyLoginAction implements Function0 {
    @Override
    public final Object invoke() {
        // Has no null check on the callback, unlike the click listeners.
        PhoneLoginHelper.INSTANCE.getPlCallback().onHuaweiLoginClick("one_key_login");
        return null;
    }
}
