/*
 * Holds activity_home's root, tab bar and pager as passed to the public constructor; with no
 * inflate or bind here, the caller finds the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_home: the tab bar and the pager of the tabs.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored as given; nothing checks them for null.
   */
  public HomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Final, and returns the ConstraintLayout widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
