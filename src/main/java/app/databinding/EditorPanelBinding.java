/*
 * Builds the video-text extractor panel entirely in code, without a layout resource, and keeps
 * direct references to the widgets that callers wire up. inflate stacks every section in one
 * vertical column inside a ConstraintLayout root. It creates the text widgets through the shared
 * text helper and hands the views to the constructor in that constructor's parameter order.
 * getRoot returns the outer root, so the caller attaches the whole panel through it.
 */
package app.databinding;

import android.view.LayoutInflater;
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
 * Holds one final reference per widget, and none is reassigned, so a binding stays tied to the
 * views made by the inflate call that created it.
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
   * Only stores the views and adds nothing to the hierarchy; inflate attaches every view before it
   * calls this.
   */
  public EditorPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView textFirst,
      @NonNull FontTextView textSecond, @NonNull FontTextView textThird,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull EditText inputEdit, @NonNull ImageView iconImage, @NonNull LinearLayout rowFirst,
      @NonNull LinearLayout rowSecond, @NonNull AiFunctionTopBar titleBar,
      @NonNull FontTextView labelFirst, @NonNull FontTextView labelSecond,
      @NonNull FontTextView labelThird) {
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

  /**
   * Returns the outer ConstraintLayout rather than the inner column, so the container this is
   * added to receives the whole panel.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Builds the extractor panel: top bar, the two mode tabs (labelSecond link, labelThird local
   * file), the link card (inputEdit with paste textFirst and clear textThird), the local-file card
   * (upload area rowSecond, picked file rowFirst with iconImage and labelFirst), the example card and
   * the extract button textSecond.
   */
  @NonNull
  public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Every view shares the inflater's context and so its theme; the inflater is used for nothing
    // else, and no parent is taken, so the caller must attach getRoot itself.
    android.content.Context context = inflater.getContext();
    ConstraintLayout root = new ConstraintLayout(context);
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    // MATCH_PARENT in both directions makes the column, the root's only child, fill the root.
    root.addView(column, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
    AiFunctionTopBar titleBar = new AiFunctionTopBar(context);
    column.addView(titleBar);
    // tabs keeps LinearLayout's default horizontal orientation, so the two mode labels sit side by
    // side.
    LinearLayout tabs = new LinearLayout(context);
    FontTextView labelSecond = text(context, "视频链接");
    FontTextView labelThird = text(context, "本地文件");
    tabs.addView(labelSecond);
    tabs.addView(labelThird);
    column.addView(tabs);
    // The order of addView calls on column fixes the vertical order: top bar, tabs, link card,
    // file card, example card, then the extract button.
    CardView cardFirst = new CardView(context);
    LinearLayout linkColumn = new LinearLayout(context);
    linkColumn.setOrientation(LinearLayout.VERTICAL);
    EditText inputEdit = new EditText(context);
    FontTextView textFirst = text(context, "粘贴");
    FontTextView textThird = text(context, "清空");
    // The vertical linkColumn puts paste and clear below the input rather than beside it.
    linkColumn.addView(inputEdit);
    linkColumn.addView(textFirst);
    linkColumn.addView(textThird);
    cardFirst.addView(linkColumn);
    column.addView(cardFirst);
    CardView cardSecond = new CardView(context);
    LinearLayout fileColumn = new LinearLayout(context);
    fileColumn.setOrientation(LinearLayout.VERTICAL);
    LinearLayout rowSecond = new LinearLayout(context);
    // The prompt label inside the upload area is not kept in a field, so its text cannot be
    // changed through the binding.
    rowSecond.addView(text(context, "选择音频或视频文件"));
    LinearLayout rowFirst = new LinearLayout(context);
    // GONE takes no space, so only the upload area shows until a caller makes rowFirst visible
    // after a file is picked.
    rowFirst.setVisibility(View.GONE);
    ImageView iconImage = new ImageView(context);
    // Starts with empty text; the picked file's name is expected to be set into it later.
    FontTextView labelFirst = text(context, "");
    rowFirst.addView(iconImage);
    rowFirst.addView(labelFirst);
    fileColumn.addView(rowSecond);
    fileColumn.addView(rowFirst);
    cardSecond.addView(fileColumn);
    column.addView(cardSecond);
    // The example card is added with no children.
    CardView cardThird = new CardView(context);
    column.addView(cardThird);
    FontTextView textSecond = text(context, "提取文案");
    column.addView(textSecond);
    // Arguments follow the constructor's order, with textFirst, textSecond and textThird before
    // the cards, not the creation order; swapping two views of the same type still compiles but
    // wires the wrong widget.
    return new EditorPanelBinding(root, textFirst, textSecond, textThird, cardFirst, cardSecond, cardThird,
        inputEdit, iconImage, rowFirst, rowSecond, titleBar, labelFirst, labelSecond, labelThird);
  }

  /**
   * setPadding takes raw pixels, not dp, so the same 24 by 16 padding looks smaller on denser
   * screens: at density 3 it is 8dp by about 5.3dp.
   */
  private static FontTextView text(android.content.Context context, String text) {
    FontTextView view = new FontTextView(context);
    view.setText(text);
    view.setPadding(24, 16, 24, 16);
    return view;
  }
}
