/*
 * Binds the popup_choice_model_layout popup, a CardView that holds one RecyclerView. inflate
 * builds the view tree and passes it to bind, which looks up rvModel and wraps the card and the
 * list together. getRoot returns the card.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView rvModel;

  public CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvModel = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static CardRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. The root is added by hand when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(com.solrodor.kmzs.R.layout.popup_choice_model_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRecyclerBinding bind(@NonNull View rootView) {
        RecyclerView rvModel = rootView.findViewById(com.solrodor.kmzs.R.id.rvModel);
        // The root must be a CardView or the cast throws ClassCastException. If rvModel is absent,
        // findViewById returns null and that null is stored.
        return new CardRecyclerBinding((CardView) rootView, rvModel);
    }
}
