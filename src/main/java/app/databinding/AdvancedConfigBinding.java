/*
 * Inflates dialog_advanced_config and keeps its close icon, three chip lists and confirm text; the
 * private constructor does the id lookups itself, so inflate is the only way to build it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The advanced-settings sheet (dialog_advanced_config): audience, genre and person chips, close and
 * confirm.
 */
public final class AdvancedConfigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final RecyclerView rvGenre;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Each field is whatever findViewById returns for its id, which is null if the layout lacks that
   * id.
   */
  private AdvancedConfigBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.rvAudience = rootView.findViewById(R.id.rv_audience);
    this.rvGenre = rootView.findViewById(R.id.rv_genre);
    this.rvPerson = rootView.findViewById(R.id.rv_person);
    this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are dropped and whoever shows the
    // sheet sets its size.
    return new AdvancedConfigBinding(inflater.inflate(R.layout.dialog_advanced_config, null, false));
  }
}
