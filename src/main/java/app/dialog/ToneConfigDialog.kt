/*
 * Defines a tone picker as an OptionDialog over ToneOption items shown in two columns, plus a
 * factory that builds it. create picks the list from the initial value: the five built-in tones
 * followed by one custom item. That custom item's label is the localized custom text, or the
 * initial value itself when that value matches no built-in label. The constructor forwards its
 * parameters to OptionDialog under different names, so each argument's effect is set by the
 * OptionDialog parameter it lands in.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * 语气设置弹窗
 */
class ToneConfigDialog(
    context: Context,
    title: String,
    items: List<ToneOption>,
    gridSpanCount: Int,
    emptyText: String?,
    emptySpanWeight: Float?,
    onConfirm: (ToneConfigDialog.ToneOption) -> Unit,
    onCancel: (() -> Unit)?,
    createOption: (String) -> ToneOption,
    validateText: ((String) -> Any?)?,
    allowCustom: Boolean,
    customMinHeightDp: Int,
) : OptionDialog<ToneConfigDialog.ToneOption>(
    context = context,
    title = title,
    items = items,
    columns = gridSpanCount,
    hint = emptyText,
    textSize = emptySpanWeight,
    onConfirm = onConfirm,
    onCancel = onCancel,
    customOptionFactory = createOption,
    inputValidator = validateText,
    keyboardNumberMode = allowCustom,
    maxInputLength = customMinHeightDp
) {
    /**
     * Each built-in tone uses the same localized string as both label and value. Custom items
     * carry the value "custom".
     */
    data class ToneOption(
        override val label: String,
        override val value: String,
    ) : OptionItem

    companion object FACTORY {
        fun create(
            context: Context,
            onConfirm: (ToneOption) -> Unit,
            initialValue: String? = null
        ): ToneConfigDialog {
            val defaultOptions = getDefaultOptions(context)
            // Example: the initial value "Calm" matches none of the five tones, so the last item
            // becomes ToneOption("Calm", "custom"). A value equal to a built-in label keeps the
            // default list.
            val options = if (initialValue.isNullOrEmpty()) {
                defaultOptions
            } else if (defaultOptions.any { it.label == initialValue }) {
                defaultOptions
            } else {
                buildOptions(context, ToneOption(initialValue, "custom"))
            }
            // onConfirm receives the whole ToneOption, so a custom choice arrives with value
            // "custom" and its text in label.
            val dialog = ToneConfigDialog(
                context = context,
                title = context.getString(R.string.tone_title),
                items = options,
                gridSpanCount = 2,
                emptyText = null,
                emptySpanWeight = null,
                onConfirm = onConfirm,
                onCancel = null,
                createOption = ::createCustomOption,
                validateText = TopBarActionHandler(0, context),
                allowCustom = false,
                customMinHeightDp = 3120
            )
            // This selects the option whose label matches the initial value. For a non-default
            // value, that is the custom item built above. An empty string still reaches
            // selectByValue.
            if (initialValue != null) {
                dialog.selectByValue(initialValue)
            }
            return dialog
        }

        /**
         * Passed as the custom option factory, so any entered text becomes a ToneOption with value
         * "custom".
         */
        fun createCustomOption(label: String): ToneOption {
            return ToneOption(label, "custom")
        }

        fun getDefaultOptions(context: Context): List<ToneOption> {
            return buildOptions(context, ToneOption(context.getString(R.string.config_custom), "custom"))
        }

        fun buildOptions(
            context: Context,
            customItem: ToneOption
        ): List<ToneOption> {
            // The five tones keep a fixed order, and the given custom item is always appended
            // last.
            return listOf(
                ToneOption(
                    context.getString(R.string.tone_persuasive),
                    context.getString(R.string.tone_persuasive)
                ),
                ToneOption(
                    context.getString(R.string.tone_formal),
                    context.getString(R.string.tone_formal)
                ),
                ToneOption(
                    context.getString(R.string.tone_professional),
                    context.getString(R.string.tone_professional)
                ),
                ToneOption(
                    context.getString(R.string.tone_humorous),
                    context.getString(R.string.tone_humorous)
                ),
                ToneOption(
                    context.getString(R.string.tone_enthusiastic),
                    context.getString(R.string.tone_enthusiastic)
                ),
                customItem
            )
        }
    }

}
