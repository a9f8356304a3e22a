/*
 * Moves the holder's progress bar from target toward 100 as the animation advances. For example,
 * target 40 at fraction 0.5 gives 60 * 0.5 + 40 = 70, and fraction 1 gives 100.
 */
package phonelogin.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBarHolder holder;
    public final int target;

    public ProgressAnimationListener(ProgressBarHolder holder, int target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ProgressBarHolder progressHolder = this.holder;
        float progress = (float)(100 - this.target) * animation.getAnimatedFraction() + (float)this.target;
        progressHolder.bar.setProgress((int)progress);
    }
}
