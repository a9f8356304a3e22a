package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Holds a title and an icon inside a ConstraintLayout, with the same fields and order as
 * IconLabelBinding.
 */
public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * All three views are stored unchanged; no argument is checked.
   */
  public ImageLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText,
      @NonNull ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
