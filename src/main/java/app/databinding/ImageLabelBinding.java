/*
 * Builds an image tile with a caption, entirely in code. A 96dp square ImageView is pinned to the
 * top-left of a ConstraintLayout, and a wrap-content title is anchored to the image's bottom-right
 * corner. inflate creates and constrains both views and attaches the root only on request, then
 * returns a binding over all three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView iconImage;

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

  /** Builds the row: the icon with the title over its lower edge. */
  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ConstraintLayout root = new ConstraintLayout(inflater.getContext());
    ImageView icon = new ImageView(inflater.getContext());
    // ConstraintLayout constraints name their target by id, so the image gets a generated one
    // before the title refers to it; with NO_ID the title would have no anchor.
    icon.setId(View.generateViewId());
    FontTextView title = new FontTextView(inflater.getContext());
    // 96dp in pixels, truncated by the int cast: density 2 gives 192px, and density 1.5 gives
    // 144px.
    int size = (int) (96 * inflater.getContext().getResources().getDisplayMetrics().density);
    ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(size, size);
    iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
    iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
    root.addView(icon, iconParams);
    ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    // Aligning the title's end and bottom edges to the image's places it over the image's
    // lower-right corner, within its bounds.
    titleParams.endToEnd = icon.getId();
    titleParams.bottomToBottom = icon.getId();
    root.addView(title, titleParams);
    // Attaches only when parent is non-null and attachToParent is true, and uses the parent's
    // default LayoutParams; otherwise parent is ignored.
    if (parent != null && attachToParent) parent.addView(root);
    return new ImageLabelBinding(root, title, icon);
  }
}
