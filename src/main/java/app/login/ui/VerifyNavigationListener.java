package app.login.ui;

import phonelogin.ui.KeyboardHeightCallback;

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

/**
 * Target must be a PlVerifyInputFrag for keyboard height callbacks. (Item selection on a
 * NavController, NavigationUI.e, an R8 name of navigation-ui, is in VerifyNavigationListenerKinds.)
 */
public final class VerifyNavigationListener implements KeyboardHeightCallback {

    public final Object target;
    public VerifyNavigationListener(Object target){
        this.target = target;
    }


    @Override
    public void onHeightChanged(int height) {
        ((PlVerifyInputFrag)target).onImeInsetChanged(height);

    }
}
