package app.message

import app.analytics.Reporter2
import app.dialog.StyleConfigDialog
import app.json.SerializerUtils
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * 写作页“风格”设置点击（kind 2），以及首页“续写”工具入口
 */
class MessageActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            2 -> {
                val fragment = target as AIWriteFragment
                val viewModel = fragment.viewModel
                StyleConfigDialog.Factory().create(
                    fragment.requireContext(),
                    { option -> viewModel.selectStyle(option.value) },
                    viewModel.configRepository.currentConfig().style.value,
                ).show()
            }

            else -> {
                val aiFunction = AiFunction.AiOptimize.Continuation
                Reporter2.reportEventWithParam("home_page_click", "function", with(SerializerUtils) { aiFunction.toFunctionName() })
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), aiFunction)
            }
        }
        return Unit
    }
}
