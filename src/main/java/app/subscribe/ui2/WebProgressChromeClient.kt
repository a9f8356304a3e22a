/*
 * Drives the web activity's progress bar from WebView loading progress and copies each page title
 * into the activity's title view. Progress below 100 animates the bar to the new value over 300
 * ms. The first report at or above 100 marks the helper finished, sets the bar directly, and fades
 * it out over 1500 ms.
 */
package app.subscribe.ui2

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

internal class WebProgressChromeClient(private val activity: WebClientActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Nothing happens when the activity has no progress helper.
        val helper = activity.mSlowlyProgressBar ?: return
        val target = helper.progressBar
        val current = target.progress
        // finished makes the fade start only once; later reports of 100 or more take the else
        // branch and animate progress instead.
        if (newProgress >= 100 && !helper.finished) {
            helper.finished = true
            target.progress = newProgress
            // The value is read back after the set, so the update listener gets the value the bar
            // accepted.
            val currentProgress = target.progress
            ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
                .also { animator ->
                    animator.duration = 1500
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(ProgressUpdateListener(helper, currentProgress))
                    animator.addListener(ProgressAnimationListener(helper))
                    animator.start()
                }
        } else {
            ObjectAnimator.ofInt(target, "progress", current, newProgress)
                .also {
                    it.duration = 300
                    it.interpolator = DecelerateInterpolator()
                    it.addListener(ProgressHideListener(helper))
                    it.start()
                }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.viewBinder.title.text = title
    }
}
