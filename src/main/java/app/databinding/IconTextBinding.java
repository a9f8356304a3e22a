/*
 * Wraps an already-inflated tool tile from item_ai_tools and gives typed access to its icon and
 * name views, without inflating anything itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

import com.product.base.ui.FontTextView;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final FontTextView labelText;

  public IconTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull FontTextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds one tool tile (item_ai_tools): its icon and name. */
  @NonNull
  public static IconTextBinding bind(@NonNull View root) {
    // root must be the tile's ConstraintLayout root or the cast throws; ivIcon and tvName are
    // looked up beneath it, and an id not found there leaves that field null despite @NonNull.
    return new IconTextBinding((ConstraintLayout) root, root.findViewById(R.id.ivIcon),
        root.findViewById(R.id.tvName));
  }
}
