/*
 * Inflates fragment_home and keeps the VIP icon, seven tool tiles and the hot-tools list; the
 * private constructor looks them up, so inflate is the only way to build it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/**
 * The tools tab (fragment_home): the VIP entry, the seven header tiles and the grid of hot tools.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAiWrite;

  @NonNull
  public final LinearLayout llAiRewrite;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final LinearLayout llTextCheck;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llSensitive;

  @NonNull
  public final LinearLayout llRemoveAi;

  @NonNull
  public final RecyclerView rvHotTools;

  /**
   * The seven tiles share the LinearLayout type, so a field pointed at the wrong id still compiles
   * and only shows when a tile acts as another.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivVip = rootView.findViewById(R.id.ivVip);
    this.llAiWrite = rootView.findViewById(R.id.llAiWrite);
    this.llAiRewrite = rootView.findViewById(R.id.llAiRewrite);
    this.llSummary = rootView.findViewById(R.id.llSummary);
    this.llTextCheck = rootView.findViewById(R.id.llTextCheck);
    this.llAudio = rootView.findViewById(R.id.llAudio);
    this.llSensitive = rootView.findViewById(R.id.llSensitive);
    this.llRemoveAi = rootView.findViewById(R.id.llRemoveAi);
    this.rvHotTools = rootView.findViewById(R.id.rvHotTools);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to LinearLayout and inflated without a parent, so fragment_home must keep a
    // LinearLayout on top and its root layout_ attributes are not applied.
    return new FragmentHomeBinding((LinearLayout) inflater.inflate(R.layout.fragment_home, null, false));
  }
}
