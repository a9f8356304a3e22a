/*
 * Declares a two-column OptionDialog offering two language choices, each read from string
 * resources when the picker is built. Label and value are the same localized text, so the value
 * passed to onConfirm changes with the app's language, and onCancel is forwarded as given,
 * possibly null.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

class LanguagePicker(
    context: Context,
    onConfirm: (LanguageOption) -> Unit,
    onCancel: (() -> Unit)? = null,
) : OptionDialog<LanguagePicker.LanguageOption>(
    context = context,
    title = context.getString(R.string.article_select_language),
    items = listOf(
        LanguageOption(
            label = context.getString(R.string.config_language_chinese),
            value = context.getString(R.string.config_language_chinese)
        ),
        LanguageOption(
            label = context.getString(R.string.config_language_english),
            value = context.getString(R.string.config_language_english)
        )
    ),
    columns = 2,
    onConfirm = onConfirm,
    onCancel = onCancel
) {

    data class LanguageOption(
        override val label: String,
        override val value: String
    ) : OptionDialog.OptionItem
}
