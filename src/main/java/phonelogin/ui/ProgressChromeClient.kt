/*
 * Animates a web page's load progress bar from WebView progress callbacks. Values below 100
 * animate the bar from its current value to the new one. Reaching 100 fills the bar, fades it out,
 * and then resets it to hidden, 0 and full alpha. The holder's animating flag marks the fade in
 * progress, and hasLoadingData records that an intermediate animation has finished.
 */
package phonelogin.ui

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ProgressChromeClient(
    val activity: PhoneLoginWebClientActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // 1. 获取进度条持有者 (ProgressHolder)
        val holder = activity.progressHolder
        // Nothing happens while the activity has no progress holder.
        holder?.let { progressHolder ->
            val progressBar = progressHolder.bar

            // 3. 获取当前旧进度
            val oldProgress = progressBar.progress

            // 4. --- 加载完成逻辑 ---
            // 如果进度 >= 100，且当前没有正在执行结束动画
            if (newProgress >= 100 && !progressHolder.animating) {

                // A. 标记动画开始
                progressHolder.animating = true
                // Setting the final value directly makes the fade start from a full bar.
                progressBar.progress = newProgress

                // B. 记录当前进度
                val currentProgress = progressBar.progress

                // C. 启动结束动画 (完成 -> 淡出)
                val anim = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f).apply {
                    // The fade lasts 1.5 seconds, and the decelerate interpolator makes most of
                    // the alpha drop happen early.
                    duration = 1500
                    interpolator = DecelerateInterpolator()

                    // On every fade frame, ProgressAnimationListener gets the holder and the
                    // progress value read back from the bar.
                    addUpdateListener(ProgressAnimationListener(progressHolder, currentProgress))

                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // D. 恢复 UI 初始状态
                            progressBar.visibility = View.INVISIBLE
                            // Resetting to 0 with full alpha means the next load animates from an
                            // empty, opaque bar.
                            progressBar.progress = 0
                            progressBar.alpha = 1f

                            // E. 清除加载数据标记
                            progressHolder.hasLoadingData = false

                            // F. 解锁，允许下一次加载
                            progressHolder.animating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            }

            //5. --- 普通进度执行逻辑 ---
            else {
                // For example, a callback of 60 while the bar shows 30 animates from 30 to 60 over
                // 300 ms. Each call starts its own animator from the bar's current value.
                val anim = ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()

                    // 动画结束后，标记有加载数据
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // The flag is set only when an intermediate animation finishes, not
                            // when it starts.
                            progressHolder.hasLoadingData = true
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
