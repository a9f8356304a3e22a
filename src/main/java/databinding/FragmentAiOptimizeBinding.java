/*
 * Binds the optimise page's views. The constructor finds each one by id under the LinearLayout
 * root, and inflate builds the layout without a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.draritia.genie.presentation.widget.SettingBlockItem;
import com.google.android.material.tabs.TabLayout;
import com.product.base.ui.FontTextView;

/**
 * The optimise page (fragment_ai_optimize): the five mode tabs, model, input with clear and paste,
 * the three option rows and the confirm button.
 */
public final class FragmentAiOptimizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiFunctionTopBar topBar;

  @NonNull
  public final TabLayout topFunctionTab;

  @NonNull
  public final LinearLayout btModelSelect;

  @NonNull
  public final FontTextView tvModelValue;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatTextView editWordCount;

  @NonNull
  public final TextView editCleanBtn;

  @NonNull
  public final TextView editPasteBtn;

  @NonNull
  public final SettingBlockItem layoutOptionOne;

  @NonNull
  public final SettingBlockItem layoutOptionTwo;

  @NonNull
  public final SettingBlockItem layoutOptionThree;

  @NonNull
  public final FontTextView confirmBtn;

  /**
   * Each view is found once here with findViewById, whose result takes the field's type; an id
   * whose view has another type throws ClassCastException.
   */
  private FragmentAiOptimizeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Ids mix styles: top_bar and the layout_option ids use underscores while the rest are
    // camelCase, so match them exactly when editing the layout.
    this.topBar = rootView.findViewById(R.id.top_bar);
    this.topFunctionTab = rootView.findViewById(R.id.topFunctionTab);
    this.btModelSelect = rootView.findViewById(R.id.btModelSelect);
    this.tvModelValue = rootView.findViewById(R.id.tvModelValue);
    this.editText = rootView.findViewById(R.id.editText);
    this.editWordCount = rootView.findViewById(R.id.editWordCount);
    this.editCleanBtn = rootView.findViewById(R.id.editCleanBtn);
    this.editPasteBtn = rootView.findViewById(R.id.editPasteBtn);
    // The option rows map in order to layout_option_one, layout_option_two and
    // layout_option_three.
    this.layoutOptionOne = rootView.findViewById(R.id.layout_option_one);
    this.layoutOptionTwo = rootView.findViewById(R.id.layout_option_two);
    this.layoutOptionThree = rootView.findViewById(R.id.layout_option_three);
    this.confirmBtn = rootView.findViewById(R.id.confirmBtn);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to LinearLayout, so the layout's root must stay one; with no parent given,
    // the caller attaches the root.
    return new FragmentAiOptimizeBinding((LinearLayout) inflater.inflate(R.layout.fragment_ai_optimize, null, false));
  }
}
