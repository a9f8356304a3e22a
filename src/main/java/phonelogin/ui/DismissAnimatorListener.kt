/*
 * Wraps a no-argument callback as an Animator listener that runs it only from onAnimationEnd;
 * start, repeat and cancel are left empty.
 */
package phonelogin.ui

import android.animation.Animator

public class DismissAnimatorListener(
    private val action: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        action()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
