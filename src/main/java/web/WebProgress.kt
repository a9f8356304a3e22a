package web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/** The page's load progress bar and the animations running on it. */
class WebProgress {
    var done = false
    var animators: ArrayList<Animator>? = null
    var listeners: ArrayList<Animator.AnimatorListener>? = null
    var progressBar: ProgressBar? = null
}

/** While the bar fades out, it fills the rest of the way from [from] to 100. */
class ProgressUpdateListener(private val progress: WebProgress, private val from: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With from 40, halfway through the fade the bar shows 40 + 60 * 0.5 = 70.
        progress.progressBar?.progress = from + ((100 - from) * animation.animatedFraction).toInt()
    }
}

/** After the fade-out the bar is hidden and reset for the next page. */
class AnimEndListener(private val progress: WebProgress) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        progress.progressBar?.apply {
            visibility = View.INVISIBLE
            // The progress and alpha are reset, so the next page starts at zero and fully opaque.
            this.progress = 0
            alpha = 1f
        }
        // done is cleared, so the next load's end runs its fade again.
        progress.done = false
    }
}

/** A progress step shows the bar. */
class ProgressAnimListener(private val progress: WebProgress) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        progress.progressBar?.visibility = View.VISIBLE
    }
}

/** Links open inside the page's own WebView. */
class WebViewClientImpl(private val activity: WebFullActivity) : WebViewClient() {
    /**
     * Returning false lets the WebView load the URL itself, with no browser intent.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
}
