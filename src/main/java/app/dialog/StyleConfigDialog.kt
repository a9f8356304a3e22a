/*
 * Builds an OptionDialog for choosing a writing style from the options that
 * AiWriteUiConfig.StyleConfig.StyleOptions lists for the context. The Factory copies each option's
 * label and value into a StyleOption, sets the title and preselects a saved value when one is
 * given.
 */
package app.dialog

import android.content.Context
import app.ai.model.AiWriteUiConfig
import com.draritia.genie.R

/**
 * Optional arguments have defaults, so the Factory passes only context, title, items, initialIndex
 * and the confirm callback. No custom entry factory or input validator is set.
 */
class StyleConfigDialog(
    context: Context,
    title: String,
    items: List<StyleOption>,
    initialIndex: Int,
    description: String? = null,
    widthRatio: Float? = null,
    onItemSelected: (StyleOption) -> Unit,
    onDismiss: (() -> Unit)? = null,
    customOptionFactory: ((String) -> StyleOption)? = null,
    onCustomSubmit: ((String) -> Boolean)? = null,
    outsideCancelable: Boolean = false,
) : OptionDialog<StyleConfigDialog.StyleOption>(
    context = context,
    title = title,
    items = items,
    columns = initialIndex,
    hint = description,
    textSize = widthRatio,
    onConfirm = onItemSelected,
    onCancel = onDismiss,
    customOptionFactory = customOptionFactory,
    inputValidator = onCustomSubmit,
    keyboardNumberMode = outsideCancelable
) {
    data class StyleOption(
        override val label: String,
        override val value: String,
    ) : OptionItem

    class Factory {
        fun create(
            context: Context,
            onConfirm: (StyleOption) -> Unit,
            defaultValue: String? = null,
        ): StyleConfigDialog {
            val title = context.getString(R.string.dialog_style_setting)
            // The list order and contents come entirely from the configuration, and entries are
            // copied one to one.
            val items = AiWriteUiConfig.StyleConfig.StyleOptions.list(context).map { option ->
                StyleOption(
                    label = option.label,
                    value = option.value
                )
            }
            return StyleConfigDialog(
                context = context,
                title = title,
                items = items,
                initialIndex = 3,
                onItemSelected = onConfirm
            ).apply {
                // Only null skips preselection; an empty string is still passed. No custom entry
                // is added for a value the list lacks.
                if (defaultValue != null) {
                    selectByValue(defaultValue)
                }
            }
        }
    }
}
