/*
 * Holds the single-product page's root and the container that a fragment is placed in.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.R;

/** The single-product page's frame (activity_single_product): the fragment goes into its container. */
public final class SingleProductBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout fragmentContainer;

    private SingleProductBinding(@NonNull View rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root, for example as the content
        // view.
        View root = inflater.inflate(R.layout.activity_single_product, null, false);
        // Found with findViewById from the root; the view under fragment_container must be a
        // FrameLayout.
        return new SingleProductBinding(root, root.findViewById(R.id.fragment_container));
    }
}
