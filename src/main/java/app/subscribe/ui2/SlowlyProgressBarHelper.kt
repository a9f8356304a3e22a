package app.subscribe.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar

/**
 * The web page's load progress bar (WebClientActivity) and the animations WebProgressChromeClient runs on it.
 */
class SlowlyProgressBarHelper(val progressBar: ProgressBar) {
    val view: View get() = progressBar
    /** Set once the page reported 100, until the fade-out ends. */
    var finished = false
    var tasks: ArrayList<Animator>? = ArrayList()
    var listeners: ArrayList<Animator.AnimatorListener>? = ArrayList()
}

/** While the bar fades out, it fills the rest of the way from [from] to 100. */
internal class ProgressUpdateListener(private val helper: SlowlyProgressBarHelper, private val from: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: from 40 at fraction 0.5 gives 40 + 30 = 70; fraction 1 gives 100.
        helper.progressBar.progress = from + ((100 - from) * animation.animatedFraction).toInt()
    }
}

/** After the fade-out the bar is hidden and reset for the next page. */
internal class ProgressAnimationListener(private val helper: SlowlyProgressBarHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.progressBar.apply {
            // INVISIBLE keeps the bar's space, so the page below doesn't shift.
            visibility = View.INVISIBLE
            progress = 0
            // Alpha is restored, or the next page's bar would stay faded out.
            alpha = 1f
        }
        helper.finished = false
    }
}

/** A progress step that ends at 100 hides the bar. */
internal class ProgressHideListener(private val helper: SlowlyProgressBarHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Below 100 the bar stays visible for the next step.
        if (helper.progressBar.progress >= 100) helper.progressBar.visibility = View.INVISIBLE
    }
}
