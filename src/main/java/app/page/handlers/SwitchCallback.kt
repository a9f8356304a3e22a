package app.page.handlers

import android.content.Intent
import android.view.View
import base.FragmentHost
import app.popup.DeletePopup
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.RouterActivity

// 按类型分派的通用回调类
class SwitchCallback(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Each type expects a fixed pair of arg and target classes; a mismatch throws
     * ClassCastException at the cast.
     */
    override fun invoke(arg: Any?) = when (type) {
        // The clicked view is cast but not otherwise used; the function instance is passed as the
        // intent extra.
        1 -> { // 调试页打开视频链接提取功能
            arg as View
            target as DebugActivity
            val intent = Intent(target, RouterActivity::class.java)
            intent.putExtra("function", AiFunction.AiExtractor.VideoLink)
            target.startActivity(intent)
        }

        // True shows the loading state and false hides it, so callers pass the desired visibility
        // directly.
        2 -> { // 加载状态切换
            arg as Boolean
            target as FragmentHost
            if (arg) target.showLoading() else target.hideLoading()
        }

        // The arg is ignored.
        3 -> { // 删除确认对话框
            target as DeletePopup
            target.onClickDel.invoke(target) // 调用删除回调
            Unit
        }

        // Type 0 (the optimize page's config views) and the last type (GeneratedSerialDescriptor's names) are in SwitchCallbackKinds.
        else -> throw IllegalArgumentException("type $type")
    }
}
