/*
 * When invoked, opens the web view screen with the privacy policy URL and title string resources,
 * using the context from the held AppSdkInitializer. It then returns Unit, as a Kotlin function
 * with no result must.
 */
package app.core;

import com.draritia.genie.AppSdkInitializer;
import com.draritia.genie.R;
import com.product.base.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyAction implements Function0 {
    public final AppSdkInitializer initializer;

    public PrivacyPolicyAction(AppSdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
        WebViewActivity.WebViewCompanion.start(initializer.getContext(), R.string.privacy_policy_url, R.string.app_privacy_policy_text);
        return Unit.INSTANCE;
    }
}
