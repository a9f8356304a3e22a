package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.product.base.ui.FontTextView;

/**
 * Holds the views of a form layout whose root is a LinearLayout, not a ConstraintLayout like most
 * of these bindings.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final FontTextView valueFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final FontTextView valueSecond;

  @NonNull
  public final FontTextView valueThird;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AiFunctionTopBar topbar;

  @NonNull
  public final FontTextView actionText;

  /**
   * The content ConstraintLayout is a child of the root, so it is passed separately from
   * rootLayout.
   */
  public FormBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelFirst,
      @NonNull FontTextView valueFirst, @NonNull TextView labelSecond,
      @NonNull FontTextView valueSecond, @NonNull FontTextView valueThird,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout contentLayout,
      @NonNull AiFunctionTopBar topbar, @NonNull FontTextView actionText) {
    this.rootLayout = rootLayout;
    this.labelFirst = labelFirst;
    this.valueFirst = valueFirst;
    this.labelSecond = labelSecond;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.inputEdit = inputEdit;
    this.contentLayout = contentLayout;
    this.topbar = topbar;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the sensitive-word page (fragment_sensitive_word_detection): clear (labelFirst) and paste
   * (labelSecond) beside the character count (actionText), the start button (valueThird), and the
   * result bar (contentLayout) with copy (valueFirst) and detect again (valueSecond).
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_sensitive_word_detection, null, false);
    return new FormBinding((LinearLayout) root, root.findViewById(R.id.btn_clear),
        root.findViewById(R.id.btn_copy), root.findViewById(R.id.btn_paste),
        root.findViewById(R.id.btn_restart), root.findViewById(R.id.btn_start_detection),
        root.findViewById(R.id.et_input), root.findViewById(R.id.layout_result_footer),
        root.findViewById(R.id.top_bar), root.findViewById(R.id.tv_char_count));
  }
}
