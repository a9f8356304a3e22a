/*
 * Holds the choices of an AI writing form as one immutable value: a model, a word count, a style,
 * the advanced audience, genre and person fields, and an intensity. Every nested config except
 * AdvancedConfig has an options object whose list(context) builds the selectable entries from
 * Android string resources, so those entries come out localized. The outer constructor defaults
 * use hard-coded Chinese text. AiWriteUiConfigDefaults.defaultConfig builds the same defaults from
 * resources when a context is available. Because these are data classes, one choice is changed
 * with copy, and equality compares every field, including the resolved strings.
 */
package app.ai.model

import android.content.Context
import com.draritia.genie.R

/**
 * Every field has a default, so AiWriteUiConfig() can be built without a Context. These defaults
 * equal the default entries of the options lists only where the resources resolve to the same text
 * as the fallbacks, because equality also compares labels and descriptions.
 */
data class AiWriteUiConfig(
    val model: ModelConfig = ModelConfig(R.drawable.ic_dp, "DeepSeek", "deepseek-r1", "最多4000字", 0.7),
    val wordCount: WordCountConfig = WordCountConfig("默认", "默认", "1500"),
    val style: StyleConfig = StyleConfig("默认", "默认", "语言自然流畅，逻辑清晰，表达准确"),
    val advanced: AdvancedConfig = AdvancedConfig("默认", "默认", "默认"),
    val intensity: IntensityConfig = IntensityConfig("中", "中")
) {
    /**
     * value holds the model identifier string, for example deepseek-r1, while name and description
     * are display text. maxTextCount defaults to 4000 and no construction here overrides it, so
     * all listed models share that limit.
     */
    data class ModelConfig(
        val iconRes: Int,
        val name: String,
        val value: String,
        val description: String,
        val temperature: Double,
        val maxTextCount: Int = 4000
    ) {
        /**
         * 模型配置工厂
         */
        object ModelOptions {
            /**
             * Returns three models in a fixed order, with the default model at index 0. The doubao
             * entry uses temperature 0.7 and the qwen entry uses 0.6. Each call resolves the
             * strings again, so entries built under different locales are not equal.
             */
            fun list(context: Context): List<ModelConfig> = listOf(
                defaultModel(context),
                ModelConfig(
                    R.drawable.ic_db, 
                    context.getString(R.string.model_doubao_name),
                    "doubao-seed-1-6", 
                    context.getString(R.string.model_doubao_desc), 
                    0.7
                ),
                ModelConfig(
                    R.drawable.ic_ty, 
                    context.getString(R.string.model_tongyi_name),
                    "qwen3-235b-a22b", 
                    context.getString(R.string.model_tongyi_desc), 
                    0.6
                )
            )
            
            /**
             * Accepts a null context and then falls back to the same name and description as the
             * constructor default, so it can be used before a Context exists. The icon, the
             * identifier and the 0.7 temperature never depend on the context.
             */
            fun defaultModel(context: Context?) = ModelConfig(
                R.drawable.ic_dp, 
                context?.getString(R.string.model_deepseek_name) ?: "DeepSeek",
                "deepseek-r1", 
                context?.getString(R.string.model_deepseek_desc) ?: "最多4000字", 
                0.7
            )
        }
    }

    /**
     * maxTokens is stored as a String, so any numeric use of it needs parsing. In every
     * construction shown, label and value hold the same text.
     */
    data class WordCountConfig(
        val label: String,
        val value: String,
        val maxTokens: String
    ) {
        /**
         * 字数配置工厂
         */
        object WordCountOptions {
            /**
             * Builds five entries, with the default first. The default entry and the
             * word_count_1000 entry both carry maxTokens "1500", so they differ only in their
             * text. The other entries hold 150, 750 and 3000. Because value reads the same
             * resource as label, value changes with the locale.
             */
            fun list(context: Context): List<WordCountConfig> = listOf(
                WordCountConfig(
                    context.getString(R.string.word_count_default) ?: "默认",
                    context.getString(R.string.word_count_default) ?: "默认",
                    "1500"
                ),
                WordCountConfig(
                    context.getString(R.string.word_count_100), 
                    context.getString(R.string.word_count_100), 
                    "150"
                ),
                WordCountConfig(
                    context.getString(R.string.word_count_500), 
                    context.getString(R.string.word_count_500), 
                    "750"
                ),
                WordCountConfig(
                    context.getString(R.string.word_count_1000), 
                    context.getString(R.string.word_count_1000), 
                    "1500"
                ),
                WordCountConfig(
                    context.getString(R.string.word_count_2000), 
                    context.getString(R.string.word_count_2000), 
                    "3000"
                )
            )
        }
    }

    /**
     * description is the longer text paired with a style. label and value are the same resolved
     * string in every entry.
     */
    data class StyleConfig(
        val label: String,
        val value: String,
        val description: String
    ) {
        /**
         * 风格配置工厂
         */
        object StyleOptions {
            /**
             * Builds fifteen styles in a fixed order, with the default first. Each entry reads
             * label and value from one resource key and description from the matching _desc key.
             */
            fun list(context: Context): List<StyleConfig> = listOf(
                StyleConfig(
                    context.getString(R.string.style_default) ?: "默认",
                    context.getString(R.string.style_default) ?: "默认",
                    context.getString(R.string.style_default_desc) ?: "语言自然流畅，逻辑清晰，表达准确"
                ),
                StyleConfig(
                    context.getString(R.string.style_formal),
                    context.getString(R.string.style_formal),
                    context.getString(R.string.style_formal_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_informal),
                    context.getString(R.string.style_informal),
                    context.getString(R.string.style_informal_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_humorous),
                    context.getString(R.string.style_humorous),
                    context.getString(R.string.style_humorous_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_serious),
                    context.getString(R.string.style_serious),
                    context.getString(R.string.style_serious_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_descriptive),
                    context.getString(R.string.style_descriptive),
                    context.getString(R.string.style_descriptive_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_narrative),
                    context.getString(R.string.style_narrative),
                    context.getString(R.string.style_narrative_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_elegant),
                    context.getString(R.string.style_elegant),
                    context.getString(R.string.style_elegant_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_concise),
                    context.getString(R.string.style_concise),
                    context.getString(R.string.style_concise_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_lyrical),
                    context.getString(R.string.style_lyrical),
                    context.getString(R.string.style_lyrical_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_logical),
                    context.getString(R.string.style_logical),
                    context.getString(R.string.style_logical_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_guiding),
                    context.getString(R.string.style_guiding),
                    context.getString(R.string.style_guiding_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_educational),
                    context.getString(R.string.style_educational),
                    context.getString(R.string.style_educational_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_emotional),
                    context.getString(R.string.style_emotional),
                    context.getString(R.string.style_emotional_desc)
                ),
                StyleConfig(
                    context.getString(R.string.style_exaggerated),
                    context.getString(R.string.style_exaggerated),
                    context.getString(R.string.style_exaggerated_desc)
                )
            )
        }
    }

    /**
     * These fields have no options factory here. Both default paths fill all three fields with one
     * shared default string.
     */
    data class AdvancedConfig(
        val audience: String,
        val genre: String,
        val person: String
    )

    /**
     * label and value hold the same string in every construction shown, including the constructor
     * default.
     */
    data class IntensityConfig(
        val label: String,
        val value: String
    ) {
        /**
         * 强度配置工厂
         */
        object IntensityOptions {
            /**
             * Builds three levels ordered weak, medium, strong. The defaults use the medium entry
             * at index 1, not the first entry.
             */
            fun list(context: Context): List<IntensityConfig> = listOf(
                IntensityConfig(context.getString(R.string.intensity_weak), context.getString(R.string.intensity_weak)),
                IntensityConfig(
                    context.getString(R.string.intensity_medium) ?: "中", 
                    context.getString(R.string.intensity_medium) ?: "中"
                ),
                IntensityConfig(context.getString(R.string.intensity_strong), context.getString(R.string.intensity_strong))
            )
        }
    }

    /**
     * AI写作配置默认值工厂
     */
    object AiWriteUiConfigDefaults {
        /**
         * Builds the same values as the constructor defaults, but localized when a context is
         * given. With a null context every field falls back to the hard-coded Chinese strings, so
         * the result then equals AiWriteUiConfig().
         */
        fun defaultConfig(context: Context?): AiWriteUiConfig {
            // Uses the same values as ModelOptions.defaultModel(context). To keep the defaults
            // equal, a change to the default model must be made here, there and in the constructor
            // default.
            val defaultModel = ModelConfig(
                R.drawable.ic_dp,
                context?.getString(R.string.model_deepseek_name) ?: "DeepSeek",
                "deepseek-r1",
                context?.getString(R.string.model_deepseek_desc) ?: "最多4000字",
                0.7
            )

            // Matches the first WordCountOptions entry, including its maxTokens of 1500.
            val defaultWordCount = WordCountConfig(
                context?.getString(R.string.word_count_default) ?: "默认",
                context?.getString(R.string.word_count_default) ?: "默认",
                "1500"
            )

            // Reads the same keys as the first StyleOptions entry, so with a context the two are
            // equal.
            val defaultStyle = StyleConfig(
                context?.getString(R.string.style_default) ?: "默认",
                context?.getString(R.string.style_default) ?: "默认",
                context?.getString(R.string.style_default_desc) ?: "语言自然流畅，逻辑清晰，表达准确"
            )

            // audience_default is read once and reused for audience, genre and person. A null
            // context therefore gives 默认 for all three.
            val defaultAdvancedValue = context?.getString(R.string.audience_default) ?: "默认"
            val defaultAdvanced = AdvancedConfig(
                defaultAdvancedValue,
                defaultAdvancedValue,
                defaultAdvancedValue
            )

            // Uses the medium level, which matches both the constructor default and index 1 of
            // IntensityOptions.
            val defaultIntensity = IntensityConfig(
                context?.getString(R.string.intensity_medium) ?: "中",
                context?.getString(R.string.intensity_medium) ?: "中"
            )

            // Named arguments bind each value to its field whatever the order of the constructor
            // parameters.
            return AiWriteUiConfig(
                model = defaultModel,
                wordCount = defaultWordCount,
                style = defaultStyle,
                advanced = defaultAdvanced,
                intensity = defaultIntensity
            )
        }
    }
}
