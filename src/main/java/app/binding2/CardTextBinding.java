/*
 * Wraps the delete popup. inflate builds popup_del_layout with no parent and pairs its CardView
 * root with the tvDel text found inside it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root and its delete text.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvDel;

  public CardTextBinding(@NonNull CardView rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.tvDel = textView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a container.
    View root = inflater.inflate(com.solrodor.kmzs.R.layout.popup_del_layout, null, false);
    // The root must be a CardView or the cast throws ClassCastException. If tvDel is absent,
    // findViewById returns null and that null is stored.
    return new CardTextBinding((CardView) root, root.findViewById(com.solrodor.kmzs.R.id.tvDel));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
