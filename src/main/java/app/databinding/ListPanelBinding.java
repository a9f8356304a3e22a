/*
 * Holds typed references to a list screen's top bar, RecyclerView and empty-state Group. It has
 * only a constructor, so whoever creates it must supply views that have already been found, and
 * getRoot returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.presentation.widget.AiFunctionTopBar;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides the whole empty state.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AiFunctionTopBar topBar;

  public ListPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group groupEmpty,
      @NonNull RecyclerView listView, @NonNull AiFunctionTopBar topBar) {
    this.rootLayout = rootLayout;
    this.groupEmpty = groupEmpty;
    this.listView = listView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
