/*
 * Defines a word-count picker as an OptionDialog over WordCountOption items shown in three
 * columns, plus a factory that builds it. The options are the entries from AiWriteUiConfig's
 * word-count list followed by one custom item. An initial value matching none of their labels
 * becomes the custom item's label. Unlike the tone dialog, confirming hands the caller only the
 * chosen option's label string.
 */
package app.dialog

import android.content.Context
import app.ai.model.AiWriteUiConfig
import com.draritia.genie.R

/**
 * 字数设置弹窗
 */
class WordCountConfigDialog(
    context: Context,
    title: String,
    items: List<WordCountOption>,
    gridSpanCount: Int,
    emptyText: String?,
    emptySpanWeight: Float?,
    onConfirm: (String) -> Unit,
    onCancel: (() -> Unit)?,
    createOption: (String) -> WordCountOption,
    validateText: ((String) -> Boolean)?,
    allowCustom: Boolean,
    customMinHeightDp: Int,
) : OptionDialog<WordCountConfigDialog.WordCountOption>(
    context = context,
    title = title,
    items = items,
    columns = gridSpanCount,
    hint = emptyText,
    textSize = emptySpanWeight,
    onConfirm = { option -> onConfirm(option.label) },
    onCancel = onCancel,
    customOptionFactory = createOption,
    inputValidator = validateText,
    keyboardNumberMode = allowCustom,
    maxInputLength = customMinHeightDp
) {
    data class WordCountOption(
        override val label: String,
        override val value: String,
    ) : OptionItem

    companion object FACTORY {
        fun create(
            context: Context,
            maxWordCount: Int,
            onConfirm: (String) -> Unit,
            initialValue: String? = null
        ): WordCountConfigDialog {
            // buildOptions runs once for the label check and again for the result, so the
            // configured list is read twice on the matching path. Example: "750", if not among the
            // labels, gives a last item WordCountOption("750", "custom").
            val options = if (initialValue.isNullOrEmpty()) {
                buildOptions(context, getCustomOption(context))
            } else if (buildOptions(context, getCustomOption(context)).any { it.label == initialValue }) {
                buildOptions(context, getCustomOption(context))
            } else {
                buildOptions(context, WordCountOption(initialValue, "custom"))
            }
            // Custom text is checked by WordCountLimitValidator against maxWordCount. Confirming
            // the custom item passes its label, such as "750", to onConfirm rather than "custom".
            val dialog = WordCountConfigDialog(
                context = context,
                title = context.getString(R.string.dialog_word_count_setting),
                items = options,
                gridSpanCount = 3,
                emptyText = context.getString(R.string.word_count_tip),
                emptySpanWeight = null,
                onConfirm = onConfirm,
                onCancel = null,
                createOption = ::createCustomOption,
                validateText = WordCountLimitValidator(context, maxWordCount),
                allowCustom = true,
                customMinHeightDp = 32
            )
            // A non-null but empty value is still passed to selectByValue.
            if (initialValue != null) {
                dialog.selectByValue(initialValue)
            }
            return dialog
        }

        private fun getCustomOption(context: Context): WordCountOption {
            return WordCountOption(context.getString(R.string.config_custom), "custom")
        }

        fun buildOptions(
            context: Context,
            customItem: WordCountOption
        ): List<WordCountOption> {
            // Each configured entry keeps its own label and value; only the appended item uses
            // "custom".
            val serverOptions = AiWriteUiConfig.WordCountConfig.WordCountOptions.list(context)
            return serverOptions
                .map { WordCountOption(it.label, it.value) }
                .plus(customItem)

        }

        fun createCustomOption(label: String): WordCountOption {
            return WordCountOption(label, "custom")
        }
    }
}
