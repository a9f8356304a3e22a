/*
 * Dispatches on type. Type 0 copies an AiWriteUiConfig into the AiOptimizeFragment's header and
 * option rows. Every other type describes one element of a GeneratedSerialDescriptor. Both arg and
 * target are cast for the chosen type, so a mismatched pair throws ClassCastException.
 */
package app.page.handlers

import app.ai.model.AiWriteUiConfig
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.draritia.genie.presentation.page.AiFunction.AiOptimize
import serial.internal.GeneratedSerialDescriptor

/** Type 0 of SwitchCallback (views FragmentAiOptimizeBinding doesn't have) and its last type (GeneratedSerialDescriptor's private names). */
class SwitchCallbackKinds(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        0 -> { // 刷新AI优化配置显示
            arg as AiWriteUiConfig
            target as AiOptimizeFragment
            target.mBinding.run {
                iconView.setImageResource(arg.model.iconRes) // 设置模型图标
                titleView.text = arg.model.title // 设置标题
                // The first row shows the word-count label only for continuation, expansion and
                // abbreviation; any other current function shows the intensity label.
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

        else -> { // 数据结构描述
            // For index 2 the result is names[2], then ": ", then element 2's descriptor
            // serialName.
            val index = arg as Int
            target as GeneratedSerialDescriptor
            "${target.names[index]}: ${target.getElementDescriptor(index).serialName}" // 返回数据结构描述
        }
    }
}
