package app.login.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * The item-selection side of VerifyNavigationListener, moved out of it: target must be a NavController.
 */
public final class VerifyNavigationListenerKinds implements NavigationBarView.OnItemSelectedListener {

    public final Object target;
    public VerifyNavigationListenerKinds(Object target){
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
       // The returned value tells the bar whether to show the item as selected.
       return NavigationUI.e((NavController) target, menuItem);

    }
}
