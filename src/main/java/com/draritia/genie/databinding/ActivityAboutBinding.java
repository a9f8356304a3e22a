/*
 * Holds the views of the activity_about layout. inflate builds the layout with no parent, and the
 * private constructor looks up each child view by id once, so callers read the public fields.
 * getRoot returns the inflated root so the page can show it.
 */
package com.draritia.genie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.picker.PickerToolbar;
import com.draritia.genie.R;

/** The views of activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PickerToolbar toolbar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appLink;

  @NonNull
  public final TextView appFiling;

  @NonNull
  public final TextView tvThirdParty;

  @NonNull
  public final TextView tvPersonInfo;

  private ActivityAboutBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.appVersion = rootView.findViewById(R.id.app_version);
    this.appLink = rootView.findViewById(R.id.app_link);
    this.appFiling = rootView.findViewById(R.id.app_filing);
    this.tvThirdParty = rootView.findViewById(R.id.tvThirdParty);
    this.tvPersonInfo = rootView.findViewById(R.id.tvPersonInfo);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout params from the XML are not
    // resolved against any parent, and the caller attaches the returned root itself.
    return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
  }
}
