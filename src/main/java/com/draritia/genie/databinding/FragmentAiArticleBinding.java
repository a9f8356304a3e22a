/*
 * Binds fragment_ai_article, whose root is a LinearLayout. inflate inflates the layout detached
 * and casts its root. The constructor then finds the top bar, the option RecyclerView and the
 * confirm button by id, and getRoot returns that LinearLayout.
 */
package com.draritia.genie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.product.base.ui.FontTextView;

/**
 * The template-article page (fragment_ai_article): the option list and the confirm button.
 */
public final class FragmentAiArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiFunctionTopBar topBar;

  @NonNull
  public final RecyclerView editModRecyclerView;

  @NonNull
  public final FontTextView confirmBtn;

  private FragmentAiArticleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.top_bar);
    this.editModRecyclerView = rootView.findViewById(R.id.editModRecyclerView);
    this.confirmBtn = rootView.findViewById(R.id.confirmBtn);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast relies on the layout's root element being a LinearLayout; any other root type
    // throws ClassCastException here.
    return new FragmentAiArticleBinding((LinearLayout) inflater.inflate(R.layout.fragment_ai_article, null, false));
  }
}
