/*
 * Binds one optimise-page tab, from a layout that is a single TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * One tab of the optimise page (item_article_optimize_tab): the mode's name.
 */
public final class ArticleOptimizeTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ArticleOptimizeTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleOptimizeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, while attaching waits for the check
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.item_article_optimize_tab, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root itself is the TextView, so the layout's root must stay a TextView.
    return new ArticleOptimizeTabBinding((TextView) root);
  }
}
