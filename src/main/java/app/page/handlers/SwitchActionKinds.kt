package app.page.handlers

import android.os.Bundle
import androidx.navigation.NavDeepLink
import app.dialog.WordCountConfigDialog.WordCountOption
import com.draritia.genie.presentation.page.AiOptimizeFragment

/** Kinds 0 (the optimize page's word count, which its view model has no setter for) and 3 (NavDeepLink.h, an R8 name of navigation) of SwitchAction. */
class SwitchActionKinds(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        0 -> { // 字数选项
            arg as WordCountOption
            target as AiOptimizeFragment
            target.optimizeViewModel.setWordCount(arg.label)
            Unit
        }

        else -> { // 深链接参数
            NavDeepLink.h(target as Bundle, arg as String)
        }

    }
}
