/*
 * Holds the web page's root, back icon, load progress bar, title and the frame that receives the
 * WebView. The caller finds each view and passes them in through the constructor.
 */
package app.subscribe.ui2;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_web_client (WebClientActivity): back, load progress, title and the frame the WebView goes in.
 */
public final class WebActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final FrameLayout webContent;

    /**
     * The argument order is root, back, progress, title, web frame. Every one is annotated
     * NonNull.
     */
    public WebActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
            @NonNull ProgressBar progress, @NonNull AppCompatTextView title, @NonNull FrameLayout webContent) {
        this.rootView = rootView;
        this.back = back;
        this.progress = progress;
        this.title = title;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
