/*
 * Drives the activity's progress bar from WebView load progress and copies page titles into the
 * toolbar. Below 100, each update animates the bar from its current value to the new one. The
 * first update at 100 or more sets the bar and starts a 1.5 s fade-out. The listeners share the
 * activity's WebProgress holder.
 */
package web

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(@JvmField val activity: WebFullActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // If the activity has no WebProgress yet, progress updates are ignored.
        activity.progress?.let {
            val progressBar = it.progressBar
            val oldProgress = progressBar!!.getProgress()
            // The done flag lets the fade start only once; later values of 100 or more fall
            // through to the plain progress animation.
            if (newProgress >= 100 && !it.done) {
                it.done = true
                progressBar.setProgress(newProgress)
                // The value is read back after setting, because the bar can clamp it to its
                // maximum.
                val newProgress = progressBar.getProgress()
                val alphaAnimation = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f)
                alphaAnimation.duration = 1500
                alphaAnimation.setInterpolator(DecelerateInterpolator())
                alphaAnimation.addUpdateListener(ProgressUpdateListener(it, newProgress))
                alphaAnimation.addListener(AnimEndListener(it))
                alphaAnimation.start()
            } else {
                val anim = ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress)
                anim.duration = 300
                anim.interpolator = DecelerateInterpolator()
                anim.addListener(ProgressAnimListener(it))
                anim.start()
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.viewBinder.toolbar.setTitle(title)
    }
}
