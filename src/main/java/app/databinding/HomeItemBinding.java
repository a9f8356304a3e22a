/*
 * Holds thirteen views (the person and VIP views, a list and an unread flag) as passed to its
 * public constructor; there is no inflate or bind, so whoever builds it looks up each view and
 * passes it in order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of fragment_setting it keeps. */
public final class HomeItemBinding implements ViewBinding {
  /**
   * Shares its type with personInfoLayout and vipRangeLayout, so these three can be swapped by
   * mistake without a compile error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout personInfoLayout;

  @NonNull
  public final ConstraintLayout vipRangeLayout;

  @NonNull
  public final ShapeableImageView ivPersonImg;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView mineInfoButton;

  @NonNull
  public final AppCompatTextView tvLockVip;

  @NonNull
  public final AppCompatTextView tvPersonInfo;

  @NonNull
  public final AppCompatTextView tvPersonName;

  @NonNull
  public final AppCompatTextView tvVipBody;

  @NonNull
  public final AppCompatTextView tvVipTitle;

  @NonNull
  public final AppCompatImageView unreadFlag;

  /**
   * Five AppCompatTextView and three AppCompatImageView parameters sit among the others, so
   * swapping two of one type compiles yet crosses the fields; keep the argument order in step with
   * the caller's lookups.
   */
  public HomeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout personInfoLayout, @NonNull ConstraintLayout vipRangeLayout,
      @NonNull ShapeableImageView ivPersonImg, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView mineInfoButton, @NonNull AppCompatTextView tvLockVip,
      @NonNull AppCompatTextView tvPersonInfo, @NonNull AppCompatTextView tvPersonName,
      @NonNull AppCompatTextView tvVipBody, @NonNull AppCompatTextView tvVipTitle,
      @NonNull AppCompatImageView unreadFlag) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.personInfoLayout = personInfoLayout;
    this.vipRangeLayout = vipRangeLayout;
    this.ivPersonImg = ivPersonImg;
    this.ivVip = ivVip;
    this.mineInfoButton = mineInfoButton;
    this.tvLockVip = tvLockVip;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPersonName = tvPersonName;
    this.tvVipBody = tvVipBody;
    this.tvVipTitle = tvVipTitle;
    this.unreadFlag = unreadFlag;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
