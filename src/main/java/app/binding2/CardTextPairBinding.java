/*
 * Wraps the share popup. inflate builds popup_share_layout without a parent and pairs its CardView
 * root with two texts looked up by ID.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root with its share and copy texts.
 */
public final class CardTextPairBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvShared;

  @NonNull
  public final AppCompatTextView tvCopy;

  /**
   * Both texts share a type, so only argument order decides that the first becomes tvShared and
   * the second becomes tvCopy.
   */
  public CardTextPairBinding(@NonNull CardView rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.tvShared = firstText;
    this.tvCopy = secondText;
  }

  @NonNull
  public static CardTextPairBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.solrodor.kmzs.R.layout.popup_share_layout, null, false);
    // The view with ID tvShared goes first and the one with ID tvCopy second, matching the
    // constructor. A missing ID yields null, and the root must be a CardView.
    return new CardTextPairBinding((CardView) root, root.findViewById(com.solrodor.kmzs.R.id.tvShared),
        root.findViewById(com.solrodor.kmzs.R.id.tvCopy));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
