/*
 * Wraps an already-inflated result page, fragment_result, with typed fields for its scrolling
 * result text, editable result, word count, copy and save controls, bottom bar, and fail view with
 * report and retry. bind inflates nothing. It only casts the root and finds each view by id, in
 * the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.draritia.genie.widget.AutoScrollNestedScrollView;
import com.product.base.ui.FontTextView;

public final class ScrollEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View because only clicks on it are used; the visible text sits in copyLabel.
   */
  @NonNull
  public final View copyButton;

  /**
   * Also a plain View click area; its text is in saveLabel.
   */
  @NonNull
  public final View saveButton;

  @NonNull
  public final AppCompatTextView copyLabel;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final EditText inputEdit;

  /**
   * Holds the failure state, together with reportButton and retryButton.
   */
  @NonNull
  public final ConstraintLayout failView;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final FontTextView reportButton;

  @NonNull
  public final AppCompatTextView retryButton;

  /**
   * A custom NestedScrollView that scrolls the result text.
   */
  @NonNull
  public final AutoScrollNestedScrollView scrollView;

  @NonNull
  public final AiFunctionTopBar topbar;

  @NonNull
  public final FontTextView resultText;

  @NonNull
  public final FontTextView wordCountText;

  /**
   * The parameter order must match the order of the findViewById calls in bind; several parameters
   * share a type, so a swap would still compile.
   */
  public ScrollEditorBinding(@NonNull ConstraintLayout rootLayout, @NonNull View copyButton,
      @NonNull View saveButton, @NonNull AppCompatTextView copyLabel,
      @NonNull AppCompatTextView saveLabel, @NonNull EditText inputEdit,
      @NonNull ConstraintLayout failView, @NonNull ConstraintLayout bottomButtons,
      @NonNull FontTextView reportButton, @NonNull AppCompatTextView retryButton,
      @NonNull AutoScrollNestedScrollView scrollView, @NonNull AiFunctionTopBar topbar,
      @NonNull FontTextView resultText, @NonNull FontTextView wordCountText) {
    this.rootLayout = rootLayout;
    this.copyButton = copyButton;
    this.saveButton = saveButton;
    this.copyLabel = copyLabel;
    this.saveLabel = saveLabel;
    this.inputEdit = inputEdit;
    this.failView = failView;
    this.bottomButtons = bottomButtons;
    this.reportButton = reportButton;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.resultText = resultText;
    this.wordCountText = wordCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Binds the result page (fragment_result): the copy and save click areas (btn_copy, btn_save) over
   * their labels (display_copy, display_save), the editable extractor result, the fail view with the
   * report and retry buttons, the bottom bar, the scrolling result text and its word count.
   */
  @NonNull
  public static ScrollEditorBinding bind(@NonNull View root) {
    // root must be a ConstraintLayout or the cast throws. Each lookup is cast to its parameter's
    // type, and an id missing under root yields null despite @NonNull.
    return new ScrollEditorBinding((ConstraintLayout) root, root.findViewById(R.id.btn_copy),
        root.findViewById(R.id.btn_save), root.findViewById(R.id.display_copy),
        root.findViewById(R.id.display_save), root.findViewById(R.id.etResult),
        root.findViewById(R.id.failView), root.findViewById(R.id.layout_bottom_buttons),
        root.findViewById(R.id.reportBtn), root.findViewById(R.id.retryBtn),
        root.findViewById(R.id.scroll_view), root.findViewById(R.id.top_bar),
        root.findViewById(R.id.tv_result), root.findViewById(R.id.tv_word_count));
  }
}
