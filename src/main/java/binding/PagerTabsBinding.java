/*
 * Holds a root view with a LinearLayout of tabs and a ViewPager, exposing both, with getRoot
 * returning the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerTabsBinding implements ViewBinding {
    /**
     * Typed as plain View, so any kind of root can be passed in without a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ViewPager pager;

    public PagerTabsBinding(@NonNull View rootView, @NonNull LinearLayout tabContainer,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
