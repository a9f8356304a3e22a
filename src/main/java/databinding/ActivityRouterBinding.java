/*
 * Binds the router layout, whose root view is itself the navigation host, so pageContainer and
 * getRoot return the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The router screen: one navigation host (page_container) that shows the tool pages.
 */
public final class ActivityRouterBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView pageContainer;

  private ActivityRouterBinding(@NonNull FragmentContainerView pageContainer) {
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return pageContainer;
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast needs the layout's root to stay a FragmentContainerView; any other root throws
    // ClassCastException.
    return new ActivityRouterBinding((FragmentContainerView) inflater.inflate(R.layout.activity_router, null, false));
  }
}
