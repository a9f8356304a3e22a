/*
 * Gives typed access to the sensitive-word detection page, which is inflated from a layout
 * resource. Its views are found by id rather than built in code. inflate inflates the layout with
 * no parent, then looks up each widget and passes it to the constructor. The caller attaches
 * getRoot to a container.
 */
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

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final FontTextView copyButton;

  @NonNull
  public final TextView pasteButton;

  @NonNull
  public final FontTextView restartButton;

  @NonNull
  public final FontTextView startButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ConstraintLayout resultFooter;

  @NonNull
  public final AiFunctionTopBar topbar;

  @NonNull
  public final FontTextView charCountText;

  /**
   * The parameter order must match the order of the findViewById calls in inflate. clearButton and
   * pasteButton are typed as TextView, and the other buttons are FontTextView.
   */
  public FormBinding(@NonNull LinearLayout rootLayout, @NonNull TextView clearButton,
      @NonNull FontTextView copyButton, @NonNull TextView pasteButton,
      @NonNull FontTextView restartButton, @NonNull FontTextView startButton,
      @NonNull EditText inputEdit, @NonNull ConstraintLayout resultFooter,
      @NonNull AiFunctionTopBar topbar, @NonNull FontTextView charCountText) {
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.copyButton = copyButton;
    this.pasteButton = pasteButton;
    this.restartButton = restartButton;
    this.startButton = startButton;
    this.inputEdit = inputEdit;
    this.resultFooter = resultFooter;
    this.topbar = topbar;
    this.charCountText = charCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the sensitive-word page (fragment_sensitive_word_detection): clear (clearButton) and paste
   * (pasteButton) beside the character count (charCountText), the start button (startButton), and the
   * result bar (resultFooter) with copy (copyButton) and detect again (restartButton).
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root get no LayoutParams, so the
    // container it is later added to supplies them.
    View root = inflater.inflate(R.layout.fragment_sensitive_word_detection, null, false);
    // The cast throws ClassCastException if the layout root is not a LinearLayout. Each generic
    // findViewById result is cast to its parameter's type, so a view of the wrong type fails here.
    // An id absent from the layout yields null despite @NonNull.
    return new FormBinding((LinearLayout) root, root.findViewById(R.id.btn_clear),
        root.findViewById(R.id.btn_copy), root.findViewById(R.id.btn_paste),
        root.findViewById(R.id.btn_restart), root.findViewById(R.id.btn_start_detection),
        root.findViewById(R.id.et_input), root.findViewById(R.id.layout_result_footer),
        root.findViewById(R.id.top_bar), root.findViewById(R.id.tv_char_count));
  }
}
