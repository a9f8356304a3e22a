package app.page.handlers

import android.content.Intent
import android.view.View
import app.ai.model.AiWriteUiConfig
import app.base.FragmentHost
import app.popup.DeletePopup
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.AiFunction.AiOptimize
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.RouterActivity
import serial.internal.GeneratedSerialDescriptor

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
        0 -> { // 刷新AI优化配置显示
            arg as AiWriteUiConfig
            target as AiOptimizeFragment
            target.mBinding.run {
                iconView.setImageResource(arg.model.iconRes) // 设置模型图标
                titleView.text = arg.model.title // 设置标题
                // Continuation, expansion and abbreviation show the word-count label in this slot;
                // every other function shows the intensity label.
                wordCountItem.setOptionValue(
                    when (target.currentFunction) {
                        // 根据当前功能设置选项值
                        AiOptimize.Continuation.instance,
                        AiOptimize.Expansion.instance,
                        AiOptimize.Abbreviation.instance -> arg.wordCount.label

                        else -> arg.intensity.label
                    }
                )
                styleItem.setOptionValue(arg.style.label) // 设置风格选项值
                modelItem.setOptionValue(target.optimizeViewModel.currentTag()) // 设置模型标签
            }
        }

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

        // The arg is ignored; a null onDelete makes this a no-op that still returns Unit.
        3 -> { // 删除确认对话框
            target as DeletePopup
            target.onDelete?.invoke(target) // 调用删除回调
            Unit
        }

        else -> { // 数据结构描述
            // Here arg is an element index, giving text such as "name: serialName" for that
            // element of the descriptor.
            val index = arg as Int
            target as GeneratedSerialDescriptor
            "${target.names[index]}: ${target.getElementDescriptor(index).serialName}" // 返回数据结构描述
        }
    }
}
