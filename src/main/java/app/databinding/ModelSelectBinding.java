/*
 * Wraps an existing model picker view; bind hands the root to the private constructor, which looks
 * up the close icon, the list and confirm.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The model picker sheet (dialog_model_select): close, the model list and confirm.
 */
public final class ModelSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnConfirm;

  private ModelSelectBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Does not inflate, so the caller inflates dialog_model_select and passes its root here.
   */
  @NonNull
  public static ModelSelectBinding bind(@NonNull View rootView) {
    return new ModelSelectBinding(rootView);
  }
}
