package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.product.base.ui.FontTextView;

/**
 * Holds the views of one editor panel layout; all fields are final and assigned once in the
 * constructor, with no checks on the arguments.
 */
public final class EditorPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textSecond;

  @NonNull
  public final FontTextView textThird;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final AiFunctionTopBar titleBar;

  @NonNull
  public final FontTextView labelFirst;

  @NonNull
  public final FontTextView labelSecond;

  @NonNull
  public final FontTextView labelThird;

  /**
   * Argument order must match the field order callers expect, since several parameters share a
   * type and a swapped pair would still compile.
   */
  public EditorPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView textFirst,
      @NonNull FontTextView textSecond, @NonNull FontTextView textThird,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull EditText inputEdit, @NonNull ImageView iconImage, @NonNull LinearLayout rowFirst,
      @NonNull LinearLayout rowSecond, @NonNull AiFunctionTopBar titleBar,
      @NonNull FontTextView labelFirst, @NonNull FontTextView labelSecond,
      @NonNull FontTextView labelThird) {
    // Every argument, including titleBar, is kept, unlike the settings panel binding which drops
    // its top bar argument.
    this.rootLayout = rootLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.inputEdit = inputEdit;
    this.iconImage = iconImage;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.titleBar = titleBar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
