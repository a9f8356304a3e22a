/*
 * A (Any?) -> Any? callback that dispatches on an integer type, with each branch casting target to
 * the one class it expects. Type 0 closes the optimise page's activity, 1 opens a history result
 * on the result screen, and any other type starts SettingActivity. A target of the wrong class for
 * its type fails with ClassCastException.
 */
package app.page.handlers

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.choice.ChatHistoryFragment
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.draritia.genie.presentation.page.HistoryFragment
import com.solrodor.kmzs.business.set.SettingActivity

// 按类型分派的导航回调类

class NavigationAction(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        0 -> {
            target as AiOptimizeFragment
            target.requireActivity().finish()
        }

        1 -> { // 打开历史结果
            // The argument must be the stored history result string, which is passed under
            // "historyResult" together with the fragment's function.
            arg as String
            target as HistoryFragment
            target.findNavController().navigate(
                R.id.action_historyFragment_to_resultFrament,
                bundleOf(
                    "enterType" to "history",
                    "historyResult" to arg,
                    "function" to target.function
                )
            )
        }

        else -> { // 设置
            target as ChatHistoryFragment
            val context = target.fragment.requireContext()
            val intent = Intent(context, SettingActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
