/*
 * Inflates item_settings_txt for one settings row and keeps its divider and label; dividerView
 * comes from id dividerLine and labelText from tv_title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.product.base.ui.FontTextView;

/** A text row of the settings list. */
public final class ItemSettingsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FontTextView labelText;

  public ItemSettingsTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
      @NonNull FontTextView labelText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing parent with false lets the parent build layout params from the row's layout_
    // attributes without adding the row yet.
    View root = inflater.inflate(R.layout.item_settings_txt, parent, false);
    // Adds the row only when asked and a parent exists; attach true with a null parent returns a
    // row attached nowhere.
    if (attach && parent != null) {
      parent.addView(root);
    }
    return new ItemSettingsTextBinding((ConstraintLayout) root, root.findViewById(R.id.dividerLine),
        root.findViewById(R.id.tv_title));
  }
}
