package app.retain

import base.LoadingActivity

/** Shows (kind 1) or hides (kind 2) the purchase page's loading while its products load. */
class RetainActionRunnable(private val kind: Int, private val activity: LoadingActivity) : Runnable {
    override fun run() {
        // Any kind other than 1 hides the loading, not only kind 2.
        if (kind == 1) activity.showLoading() else activity.hideLoading()
    }
}
