/*
 * When the observed animation ends, it runs the default end handling and then clears any view
 * animation still attached to the holder's progress bar.
 */
package phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearAnimationListener extends AnimatorListenerAdapter {
    public final ProgressBarHolder holder;

    public ClearAnimationListener(ProgressBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.holder.bar.clearAnimation();
    }
}
