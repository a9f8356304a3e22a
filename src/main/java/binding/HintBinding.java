/*
 * Binds a LinearLayout root to its single hint TextView. It is built either directly or through
 * bind, which finds the text view under the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hintText;

    public HintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /** The item layouts of the VIP feature list keep their text in vip_desc. */
    @NonNull
    public static HintBinding bind(@NonNull View rootView) {
        TextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.common.pay.R.id.vip_desc);
        // Fails fast with a NullPointerException naming the id when the view is missing, instead
        // of storing null in a @NonNull field.
        if (text == null) throw new NullPointerException("Missing required view with ID: vip_desc");
        // The root must be a LinearLayout, otherwise a ClassCastException is thrown.
        return new HintBinding((LinearLayout) rootView, text);
    }
}
