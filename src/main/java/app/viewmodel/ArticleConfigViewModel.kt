/*
 * Reads and updates the shared AI-writing configuration held by AppStateHolder, with configState
 * exposing configFlow as LiveData. Each select or set method reads currentConfig(), copies it with
 * one part replaced, and passes the copy to updateConfig. Unknown model or style values fall back
 * to built-in defaults, while unknown word count or intensity values are kept as custom entries.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import app.ai.model.AiWriteUiConfig
import app.repository.AppStateHolder
import com.draritia.genie.R

class ArticleConfigViewModel(
    val configRepository: AppStateHolder,
    application: Application,
) : AndroidViewModel(application) {


    // 观察配置变化
    val configState = configRepository.configFlow.asLiveData()


    /**
     * 目标设置摘要
     */
    fun getSettingSummary(): String {
        val advanced = configRepository.currentConfig().advanced
        // The fixed summary is returned only when all three fields equal "默认". For example,
        // audience "学生" with genre "默认" and person "默认" gives "学生 · 默认 · 默认".
        return if (advanced.audience == "默认" && advanced.genre == "默认" && advanced.person == "默认") {
            "默认设置"
        } else {
            "${advanced.audience} · ${advanced.genre} · ${advanced.person}"
        }
    }

    fun setTarget(audience: String,genre : String,person : String) {
        val config = configRepository.currentConfig()
        // Replaces the whole AdvancedConfig, so all three fields must be passed even to change
        // one; passing "" for any of them makes isConfigComplete return false.
        val updatedConfig = config.copy(
            advanced = AiWriteUiConfig.AdvancedConfig(
                audience = audience,
                genre = genre,
                person = person
            )
        )
        configRepository.updateConfig(updatedConfig)
    }

    /**
     * 选择模型
     */
    fun selectModel(modelValue: String) {
        val context = getApplication<Application>()
        val config = configRepository.currentConfig()
        // Matches on value only. An unknown value does not keep the current model; it installs a
        // DeepSeek entry with value "deepseek-r1" and 0.7.
        val model = AiWriteUiConfig.ModelConfig.ModelOptions.list(context).find { it.value == modelValue }
            ?: AiWriteUiConfig.ModelConfig(
                R.drawable.ic_dp,
                context.getString(R.string.model_deepseek_name) ?: "DeepSeek",
                "deepseek-r1",
                context.getString(R.string.model_deepseek_desc) ?: "最大4000字",
                0.7
            )
        val updatedConfig = config.copy(model = model)
        configRepository.updateConfig(updatedConfig)
    }

    /**
     * 选择风格
     */
    fun selectStyle(styleValue: String) {
        val context = getApplication<Application>()
        val config = configRepository.currentConfig()
        // An unmatched value yields a default style built with R.string.style_default for both of
        // its first two fields.
        val style = AiWriteUiConfig.StyleConfig.StyleOptions.list(context).find { it.value == styleValue }
            ?: AiWriteUiConfig.StyleConfig(
                context.getString(R.string.style_default) ?: "默认",
                context.getString(R.string.style_default) ?: "默认",
                context.getString(R.string.style_default_desc) ?: "语言自然流畅，逻辑清晰，表达准确"
            )
        val updatedConfig = config.copy(style = style)
        configRepository.updateConfig(updatedConfig)
    }

    /**
     * 选择字数
     */
    fun selectWordCount(wordCountValue: String) {
        val context = getApplication<Application>()
        val config = configRepository.currentConfig()
        // An unmatched value is kept: for example, "1500" becomes WordCountConfig("1500", "1500",
        // "自定义"). An empty string is stored the same way and then fails isConfigComplete.
        val wordCount = AiWriteUiConfig.WordCountConfig.WordCountOptions.list(context).find { it.value == wordCountValue }
            ?: AiWriteUiConfig.WordCountConfig(wordCountValue, wordCountValue, "自定义")
        val updatedConfig = config.copy(wordCount = wordCount)
        configRepository.updateConfig(updatedConfig)
    }

    /**
     * 选择强度 (rewrite and polish send it as "strength")
     */
    fun selectIntensity(intensityValue: String) {
        val context = getApplication<Application>()
        val config = configRepository.currentConfig()
        // As with word count, an unmatched value is stored with itself in both fields.
        val intensity = AiWriteUiConfig.IntensityConfig.IntensityOptions.list(context).find { it.value == intensityValue }
            ?: AiWriteUiConfig.IntensityConfig(intensityValue, intensityValue)
        configRepository.updateConfig(config.copy(intensity = intensity))
    }

    /**
     * 检查配置是否完整
     */
    fun isConfigComplete(): Boolean {
        val config = configRepository.currentConfig()
        // Intensity is not checked, so a config can count as complete whatever its intensity
        // holds.
        return config.model.value.isNotEmpty() &&
                config.wordCount.value.isNotEmpty() &&
                config.style.value.isNotEmpty() &&
                config.advanced.audience.isNotEmpty() &&
                config.advanced.genre.isNotEmpty() &&
                config.advanced.person.isNotEmpty()
    }

}
