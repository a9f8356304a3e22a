/*
 * Inflates dialog_ai_write_config and keeps its title, option list, custom input row, and cancel
 * and confirm texts; the private constructor looks each up, so inflate is the only way to build
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The option sheet (dialog_ai_write_config): title, the option grid, the custom input row, cancel
 * and confirm.
 */
public final class OptionPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout customInputLayout;

  @NonNull
  public final EditText etCustomInput;

  @NonNull
  public final TextView btnCustomConfirm;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A missing id leaves its field null, and nothing flags it until the field is used.
   */
  private OptionPickerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    // customInputLayout reads layout_custom_input and counterText reads tv_custom_input_count; the
    // other fields follow their ids.
    this.customInputLayout = rootView.findViewById(R.id.layout_custom_input);
    this.etCustomInput = rootView.findViewById(R.id.et_custom_input);
    this.btnCustomConfirm = rootView.findViewById(R.id.btn_custom_confirm);
    this.counterText = rootView.findViewById(R.id.tv_custom_input_count);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied; whoever shows the
    // sheet sets its size.
    return new OptionPickerBinding(inflater.inflate(R.layout.dialog_ai_write_config, null, false));
  }
}
