package callbacks

import app.ai.model.AiWriteUiConfig
import com.draritia.genie.presentation.page.AIWriteFragment

/** Shows the free-write settings as they change: the model, word count, style and advanced summary. */
class ConfigStateCallback(private val kind: Int, private val target: Any) : (AiWriteUiConfig) -> Unit {
    override fun invoke(config: AiWriteUiConfig) {
        val fragment = target as AIWriteFragment
        val binding = fragment.binding
        binding.iconImage.setImageResource(config.model.iconRes)
        binding.actionFirst.text = config.model.name
        binding.settingThird.setOptionValue(config.wordCount.label)
        binding.settingSecond.setOptionValue(config.style.label)
        binding.settingFirst.setOptionValue(fragment.viewModel.getSettingSummary())
    }
}
