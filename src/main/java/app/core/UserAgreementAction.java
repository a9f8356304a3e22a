/*
 * When invoked, opens the web view screen with the user agreement URL and title string resources,
 * using the context from the held AppSdkInitializer. It then returns Unit, as a Kotlin function
 * with no result must.
 */
package app.core;

import com.draritia.genie.AppSdkInitializer;
import com.draritia.genie.R;
import com.product.base.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserAgreementAction implements Function0 {
    public final AppSdkInitializer initializer;

    public UserAgreementAction(AppSdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
        WebViewActivity.WebViewCompanion.start(initializer.getContext(), R.string.user_agreement_url, R.string.app_user_agreement_text);
        return Unit.INSTANCE;
    }
}
