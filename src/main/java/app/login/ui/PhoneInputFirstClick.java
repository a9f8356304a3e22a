/*
 * Stateless click listener that passes each clicked view to PlPhoneInputFrag.onPhoneLoginClick.
 */
package app.login.ui;

import android.view.View;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputFirstClick implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        PlPhoneInputFrag.onPhoneLoginClick(view);

    }
}
