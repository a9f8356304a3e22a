/*
 * A (Any?) -> Any? callback chosen by an integer type, where each branch casts target, and arg
 * where needed, to the class it expects. The branches select a word count, show the intensity
 * dialog on the debug page, close the sensitive-word page, or copy share text.
 */
package app.page.handlers

import android.view.View
import app.callback.ChatCallbackDispatcher
import app.dialog.IntensityConfigDialog
import app.dialog.WordCountConfigDialog.WordCountOption
import app.layout.ToastUtils
import app.popup.SharePopup
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment
import com.solrodor.kmzs.R
import util.TextCopier

// 按类型分派的通用回调类
class SwitchAction(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        0 -> { // 字数选项
            arg as WordCountOption
            target as AiOptimizeFragment
            // Only the option's label reaches the view model, not the option object itself.
            target.optimizeViewModel.selectWordCount(arg.label)
            Unit
        }

        1 -> { // 调试页弹窗
            arg as View
            target as DebugActivity
            // The dialog's callback is a ChatCallbackDispatcher of type 2 bound to the same
            // activity, and the third argument is null.
            IntensityConfigDialog(target, ChatCallbackDispatcher(2, target)::invoke, null).show()
            Unit
        }

        2 -> { // 关闭敏感词检测页
            target as SensitiveWordDetectionFragment
            target.requireActivity().finish()
        }

        // Kind 3 (NavDeepLink.h) is in SwitchActionKinds.
        3 -> throw IllegalArgumentException("type $type")

        else -> { // 复制分享内容
            target as SharePopup
            // Blank content copies nothing, shows no toast and leaves the popup open.
            if (target.content.isNotBlank()) {
                TextCopier.copy(target.context, target.content)
                ToastUtils.showToast(R.string.string_copy_suc)
                target.dismiss()
            }
            Unit
        }
    }
}
