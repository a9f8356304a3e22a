/*
 * Holds the contact-us dialog's root frame, close icon and three texts as passed to its public
 * constructor; nothing here inflates or looks them up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** The contact-us dialog's views. */
public final class ProductDesLazyInit implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvPhoneNum;

  @NonNull
  public final AppCompatTextView tvRemarkInfo;

  @NonNull
  public final AppCompatTextView tvSendEmail;

  /**
   * The three AppCompatTextView arguments share a type, so their order must match the caller's or
   * the fields cross without a compile error.
   */
  public ProductDesLazyInit(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvPhoneNum, @NonNull AppCompatTextView tvRemarkInfo, @NonNull AppCompatTextView tvSendEmail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRemarkInfo = tvRemarkInfo;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
