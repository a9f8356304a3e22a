/*
 * Gives typed access to the free-write page, inflated from fragment_ai_write, with its model
 * selector, prompt input, example cards, setting rows, top bar and generate button. inflate
 * inflates the layout with no parent and finds twenty views by id in the constructor's parameter
 * order. Field names do not follow the ids, so the mapping in inflate is the only guide to which
 * widget each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.draritia.genie.presentation.widget.SettingBlockItem;
import com.draritia.genie.utils.CursorAutoEditView;
import com.product.base.ui.FontTextView;

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CursorAutoEditView inputEditor;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SettingBlockItem settingFirst;

  @NonNull
  public final SettingBlockItem settingSecond;

  @NonNull
  public final SettingBlockItem settingThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FontTextView actionFirst;

  @NonNull
  public final FontTextView actionSecond;

  /**
   * Holds the page's top bar, bound from top_bar; it is declared last among the fields but is the
   * twelfth constructor parameter.
   */
  @NonNull
  public final AiFunctionTopBar dialogPanel;

  /**
   * The parameter order differs from the field order: dialogPanel comes right after settingThird.
   * Callers must follow this list, because many neighbouring parameters share a type and a swap
   * still compiles.
   */
  public SettingsPanelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout container, @NonNull FontTextView titleText,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CursorAutoEditView inputEditor, @NonNull ImageView iconImage,
      @NonNull SettingBlockItem settingFirst, @NonNull SettingBlockItem settingSecond,
      @NonNull SettingBlockItem settingThird, @NonNull AiFunctionTopBar dialogPanel,
      @NonNull TextView labelFirst, @NonNull FontTextView valueText,
      @NonNull FontTextView descriptionText, @NonNull TextView hintLabel,
      @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull FontTextView actionFirst, @NonNull FontTextView actionSecond) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleText = titleText;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.inputEditor = inputEditor;
    this.iconImage = iconImage;
    this.settingFirst = settingFirst;
    this.settingSecond = settingSecond;
    this.settingThird = settingThird;
    this.labelFirst = labelFirst;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.hintLabel = hintLabel;
    this.captionText = captionText;
    this.footerText = footerText;
    this.actionFirst = actionFirst;
    this.actionSecond = actionSecond;
    this.dialogPanel = dialogPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the free-write page (fragment_ai_write): model selector (container with iconImage and
   * actionFirst), the input with its hint (labelFirst), count (valueText), clear (descriptionText) and
   * paste (actionSecond), the word count, style and advanced rows, three example cards and the
   * generate button (titleText).
   */
  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are left without LayoutParams until the
    // caller adds getRoot to a container.
    View root = inflater.inflate(R.layout.fragment_ai_write, null, false);
    // Mapping: settingFirst is layout_advanced, settingSecond is layout_style and settingThird is
    // layout_word_count. hintLabel, captionText and footerText are the three example texts, and
    // inputEditor is et_input. The cast needs a ConstraintLayout root, and a missing id gives
    // null.
    return new SettingsPanelBinding((ConstraintLayout) root, root.findViewById(R.id.btModelSelect),
        root.findViewById(R.id.btn_generate), root.findViewById(R.id.card_example_first),
        root.findViewById(R.id.card_example_second), root.findViewById(R.id.card_example_third),
        root.findViewById(R.id.et_input), root.findViewById(R.id.ivModel),
        root.findViewById(R.id.layout_advanced), root.findViewById(R.id.layout_style),
        root.findViewById(R.id.layout_word_count), root.findViewById(R.id.top_bar),
        root.findViewById(R.id.tv_ai_prompt_hint), root.findViewById(R.id.tv_char_count),
        root.findViewById(R.id.tv_clear), root.findViewById(R.id.tvExampleFirst),
        root.findViewById(R.id.tvExampleSecond), root.findViewById(R.id.tvExampleThird),
        root.findViewById(R.id.tvModelValue), root.findViewById(R.id.tv_paste));
  }
}
