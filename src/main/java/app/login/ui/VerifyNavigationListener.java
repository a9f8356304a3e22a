package app.login.ui;

import phonelogin.ui.KeyboardHeightCallback;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

/**
 * Target must be a PlVerifyInputFrag for keyboard height callbacks and a NavController for item
 * selection.
 */
public final class VerifyNavigationListener implements KeyboardHeightCallback, NavigationBarView.OnItemSelectedListener {

    public final Object target;
    public VerifyNavigationListener(Object target){
        this.target = target;
    }


    @Override
    public void onHeightChanged(int height) {
        PlVerifyInputFrag.onImeInsetChanged((PlVerifyInputFrag)target, height);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
       // The returned value tells the bar whether to show the item as selected.
       return NavigationUI.e((NavController) target, menuItem);

    }
}
