package app.subscribe.ui2

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

/**
 * Runs the block only when over 500 ms have passed since the last accepted click on the same view.
 */
internal class DebouncedClickListener(
    private val block: (View) -> Unit

) : View.OnClickListener {

    private val debounceMillis: Long = 500L

    override fun onClick(view: View) {
        val now = SystemClock.uptimeMillis()

        // 1. 从 View 的 Tag 中获取上一次点击时间
        // 使用 id.sub_click_timestamp 作为 Key
        val lastClickTime = view.getTag(R.id.sub_click_timestamp) as? Long ?: 0L

        // 2. 比较时间间隔
        if (now - lastClickTime > debounceMillis) {
            // 3. 更新 Tag 时间
            view.setTag(R.id.sub_click_timestamp, now)
            // 4. 执行逻辑，传入具体的 View
            block(view)
        }
    }
}
