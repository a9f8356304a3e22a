package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Holds a title and an icon inside a ConstraintLayout; note the constructor takes the text view
 * before the image view.
 */
public final class IconLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same parameter shape as ImageLabelBinding, so the two classes can be confused at call sites
   * despite binding different layouts.
   */
  public IconLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView titleText,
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
