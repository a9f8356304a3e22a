package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an overlay frame; only the root is kept as a field.
 */
public final class FrameOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The cancel, check box, icon and ok views are accepted but not stored, so they cannot be
     * reached through this binding.
     */
    public FrameOverlayBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView checkBox,
            @NonNull ImageView iconImage, @NonNull TextView okText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
