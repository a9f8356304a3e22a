/*
 * Wraps an existing clear-content view: bind finds the cancel, confirm, message and title texts
 * and passes them to the private constructor in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The clear-content dialog (dialog_clear_content): title, message, cancel and confirm.
 */
public final class ClearContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four arguments of one type: swapping two compiles but crosses the fields, so the order must
   * match bind's call.
   */
  private ClearContentBinding(@NonNull View rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Does not inflate; the caller inflates dialog_clear_content itself and passes its root.
   */
  @NonNull
  public static ClearContentBinding bind(@NonNull View rootView) {
    return new ClearContentBinding(rootView, rootView.findViewById(R.id.btn_cancel),
        rootView.findViewById(R.id.btn_confirm), rootView.findViewById(R.id.tv_message),
        rootView.findViewById(R.id.tv_title));
  }
}
