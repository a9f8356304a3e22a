/*
 * Inflates one settings row from item_settings_radio and gives typed access to its divider, radio
 * button and title. inflate inflates the row against the given parent but attaches it only on
 * request, then looks up the three views by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.product.base.ui.FontTextView;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final FontTextView labelText;

  public RadioItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView,
      @NonNull RadioButton radioButton, @NonNull FontTextView labelText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the row's root without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing parent with attach false still generates LayoutParams for the row from the parent,
    // so its layout_ attributes take effect.
    View root = inflater.inflate(R.layout.item_settings_radio, parent, false);
    // Attaches only when both hold; attach true with a null parent returns a detached row instead
    // of throwing.
    if (attach && parent != null) {
      parent.addView(root);
    }
    // The radio button is bound from item_switch. The cast requires a ConstraintLayout root, and
    // an id absent from the row leaves its field null.
    return new RadioItemBinding((ConstraintLayout) root, root.findViewById(R.id.dividerLine),
        root.findViewById(R.id.item_switch), root.findViewById(R.id.tv_title));
  }
}
