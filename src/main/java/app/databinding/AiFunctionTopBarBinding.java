/*
 * Wraps an already built top bar view: bind looks up the status_bar view and three texts under it
 * and hands them to the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * View binding of layout_function_top_bar: the tool pages' top bar.
 */
public final class AiFunctionTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  private AiFunctionTopBarBinding(@NonNull View rootView, @NonNull View statusBar,
      @NonNull TextView tvLeft, @NonNull TextView tvTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a view inflated elsewhere rather than inflating one, so the caller owns that view;
   * binding the same view twice gives two bindings over the same children.
   */
  @NonNull
  public static AiFunctionTopBarBinding bind(@NonNull View rootView) {
    return new AiFunctionTopBarBinding(rootView, rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.tv_left), rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_right));
  }
}
