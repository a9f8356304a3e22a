package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.draritia.genie.widget.AutoScrollNestedScrollView;
import com.product.base.ui.FontTextView;

/**
 * Holds the views of a scrolling editor layout, kept as final fields assigned once in the
 * constructor.
 */
public final class ScrollEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ConstraintLayout panelFirst;

  @NonNull
  public final ConstraintLayout panelSecond;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AutoScrollNestedScrollView scrollView;

  @NonNull
  public final AiFunctionTopBar topbar;

  @NonNull
  public final FontTextView footerFirst;

  @NonNull
  public final FontTextView footerSecond;

  /**
   * Three parameters are ConstraintLayout and several are text views, so a reordered call still
   * compiles but binds the wrong views; keep the order in step with the field assignments.
   */
  public ScrollEditorBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull EditText inputEdit,
      @NonNull ConstraintLayout panelFirst, @NonNull ConstraintLayout panelSecond,
      @NonNull FontTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AutoScrollNestedScrollView scrollView, @NonNull AiFunctionTopBar topbar,
      @NonNull FontTextView footerFirst, @NonNull FontTextView footerSecond) {
    // Arguments are stored without any null check, so a null passed here only fails later at first
    // use.
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputEdit = inputEdit;
    this.panelFirst = panelFirst;
    this.panelSecond = panelSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.footerFirst = footerFirst;
    this.footerSecond = footerSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
