/*
 * Adapts a no-argument callback to Android's Animator listener, running it only from
 * onAnimationEnd; the start, repeat and cancel callbacks do nothing.
 */
package phonelogin.ui

import android.animation.Animator

public class AnimatorEndListener(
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
