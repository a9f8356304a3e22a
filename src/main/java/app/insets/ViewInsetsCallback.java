/*
 * Serves three unrelated callback roles through one stored target, whose type depends on the role
 * in use: a SearchView for window insets, a Kotlin function for task failures, and a
 * MaskableFrameLayout for canvas drawing. Each method casts target and forwards to a static
 * routine, so the target must match the interface through which the instance is called.
 */
package app.insets;

import tasks.FailureListener;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.tools.pay.platform.HWA;

import kotlin.jvm.functions.Function1;

public final class ViewInsetsCallback implements FailureListener, CanvasCompat.CanvasOperation, ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;

    public ViewInsetsCallback(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        return SearchView.g((SearchView) this.target, view, insets, padding);
    }

    @Override
    public void onFailure(Exception exception) {
        HWA.onTaskFailure((Function1) this.target, exception);
    }

    @Override
    public void run(Canvas canvas) {
        MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
    }
}
