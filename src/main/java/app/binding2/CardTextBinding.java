package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root. The text view argument is not stored.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CardTextBinding(@NonNull CardView rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
