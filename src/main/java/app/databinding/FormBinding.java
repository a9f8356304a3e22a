package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}
