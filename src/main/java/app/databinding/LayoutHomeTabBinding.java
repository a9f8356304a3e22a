package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_home_tab, the custom view of one home tab.
 */
public final class LayoutHomeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds only the tab's root; none of its children are bound here.
   */
  public LayoutHomeTabBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
