/*
 * Keeps a FrameLayout root and its four child views as public fields, with getRoot returning the
 * root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_message_tx, one row of the push message list: message, time, unread marker and title.
 */
public final class FrameOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView tips;

    @NonNull
    public final TextView title;

    /**
     * message, time and title are all TextView, so only their position tells them apart. tips is
     * the one ImageView.
     */
    public FrameOverlayBinding(@NonNull FrameLayout rootView,
            @NonNull TextView message, @NonNull TextView time,
            @NonNull ImageView tips, @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.time = time;
        this.tips = tips;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
