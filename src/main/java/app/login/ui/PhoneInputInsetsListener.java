/*
 * Insets listener bound at construction to one PhoneInputBinding and its PlPhoneInputFrag; each
 * insets pass hands both, with the view and insets, to PlPhoneInputFrag.onApplyInsets and returns
 * that result unchanged. The constructor takes the binding first, then the fragment.
 */
package app.login.ui;

import phonelogin.ui.PhoneInputBinding;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputInsetsListener implements OnApplyWindowInsetsListener {

    public final PhoneInputBinding owner;
    public final PlPhoneInputFrag fragment;

    public PhoneInputInsetsListener(PhoneInputBinding binding, PlPhoneInputFrag fragment){
        this.fragment = fragment;
        this.owner = binding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PlPhoneInputFrag.onApplyInsets(fragment, owner, view, windowInsetsCompat);
    }
}
