/*
 * At animation end, returns the progress bar to an idle state: the animation is cleared, progress
 * is set to 0, the bar is hidden with GONE, and the holder's animating flag goes back to false.
 */
package phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ProgressResetListener extends AnimatorListenerAdapter {
    public final ProgressBarHolder holder;

    public ProgressResetListener(ProgressBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ProgressBarHolder progressHolder = this.holder;
        progressHolder.bar.clearAnimation();
        progressHolder.bar.setProgress(0);
        progressHolder.bar.setVisibility(View.GONE);
        progressHolder.animating = false;
    }
}
