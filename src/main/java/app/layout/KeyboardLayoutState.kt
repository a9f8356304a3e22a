/*
 * Holds what keyboard-aware resizing needs for one activity: the first child of
 * android.R.id.content, its FrameLayout params and the last visible height; creating it registers
 * a LayoutListener that reads and updates them.
 */
package app.layout

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.talmevan.kitcommon.base.BaseActivity

class KeyboardLayoutState(activity: BaseActivity) {
    val activity: Activity = activity

    val contentView: View? = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)

    /**
     * 存储上次屏幕显示高度，用于与当前高度比较
     */
    var lastVisibleHeight: Int = 0

    init {
        // 监听布局变化，根据键盘高度调整 contentView 的高度
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(this))
    }

    /**
     * layout参数
     */
    val layoutParams: FrameLayout.LayoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
}
