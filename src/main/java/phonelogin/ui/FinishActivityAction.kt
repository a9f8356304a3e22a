/*
 * Function object that finishes the given login activity when invoked.
 */
package phonelogin.ui

import com.callaren.phonelogin.page.PlNoteLoginActivity

class FinishActivityAction(
    val activity: PlNoteLoginActivity // 要关闭的 Activity
) : Function0<Unit> {
    override fun invoke() {
        // 关闭页面且不使用转场动画
        activity.finish()
        // Zero for both animation ids turns off the exit transition; this call comes after
        // finish().
        activity.overridePendingTransition(0, 0)
    }
}
