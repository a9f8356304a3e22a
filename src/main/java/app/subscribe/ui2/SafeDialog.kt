/*
 * Base dialog whose show is final, so every subclass goes through the same guard; the lifecycle
 * check applies only when ctx is an Activity, and exceptions other than BadTokenException still
 * propagate.
 */
package app.subscribe.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager

/**
 * Activity 已 finishing / destroyed 时不展示；
 * [super.show] 抛出的 WindowManager.BadTokenException 被忽略。
 */
abstract class SafeDialog(val ctx: Context, theme: Int) : Dialog(ctx, theme) {
    final override fun show() {
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 忽略
        }
    }
}
