/*
 * Builds an OptionDialog for picking a student level from four fixed levels plus a custom entry.
 * Callers go through the shared Factory, which assembles the option list, supplies a length check
 * for typed custom text and preselects a saved value. When a saved value matches none of the
 * labels, the custom entry takes that value as its label. This lets the dialog reopen showing
 * earlier custom text.
 */
package app.dialog

import android.content.Context
import android.widget.Toast
import app.analytics.Reporter2
import com.draritia.genie.R

/**
 * Forwards its arguments to OptionDialog under the base class's names: initialIndex becomes
 * columns, description becomes hint, widthRatio becomes textSize and outsideCancelable becomes
 * keyboardNumberMode.
 */
class StudentLevelConfigDialog(
    context: Context,
    title: String,
    items: List<StudentLevelOption>,
    initialIndex: Int,
    description: String?,
    widthRatio: Float?,
    onItemSelected: (StudentLevelOption) -> Unit,
    onDismiss: (() -> Unit)?,
    customOptionFactory: ((String) -> StudentLevelOption)?,
    onCustomSubmit: ((String) -> Boolean)?,
    outsideCancelable: Boolean,
) : OptionDialog<StudentLevelConfigDialog.StudentLevelOption>(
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
    companion object {
        /**
         * A single shared Factory, used for example by TopBarActionHandler type 1.
         */
        val factory = Factory()
    }

    class Factory {
        fun create(
            context: Context,
            onConfirm: (StudentLevelOption) -> Unit,
            defaultValue: String? = null,
        ): StudentLevelConfigDialog {
            // An empty string counts as no default here, so "" yields the plain list.
            val resolvedDefaultValue = defaultValue?.takeIf { it.isNotEmpty() }
            val entries = if (resolvedDefaultValue != null) {
                // Matching is by label. A default equal to the primary-school label finds a fixed
                // entry and keeps the generic custom entry. Unknown text such as "Grade 5 gifted"
                // replaces the generic custom entry with one labelled by that text.
                val found = selectionEntries(context).find { it.label == resolvedDefaultValue }
                if (found == null) {
                    selectionEntries(context, createCustomOption(resolvedDefaultValue))
                } else {
                    selectionEntries(context)
                }
            } else {
                selectionEntries(context)
            }
            val title = context.getString(R.string.article_student_category)
            return StudentLevelConfigDialog(
                context = context,
                title = title,
                items = entries,
                initialIndex = 2,
                description = null,
                widthRatio = null,
                onItemSelected = onConfirm,
                onDismiss = null,
                customOptionFactory = this::createCustomOption,
                onCustomSubmit = { value ->
                    Reporter2.reportEventWithParam("click", "btn", "custom_style_$value")
                    if (value.length > 20) {
                        Toast.makeText(context, context.getString(R.string.custom_content_text_length_limit), Toast.LENGTH_SHORT).show()
                        false
                    } else {
                        true
                    }
                },
                outsideCancelable = false
            ).apply {
                // This checks the raw defaultValue, so an empty string still reaches
                // selectByValue, even though list building above ignored it.
                if (defaultValue != null) {
                    selectByValue(defaultValue)
                }
            }
        }

        /**
         * Every custom option carries the value "custom", so custom entries differ only by label.
         */
        fun createCustomOption(label: String): StudentLevelOption =
            StudentLevelOption(label = label, value = "custom")

        /**
         * Fixed entries use the same localized string as both label and value. The custom item
         * always comes fifth and last.
         */
        fun selectionEntries(
            context: Context,
            customItem: StudentLevelOption = StudentLevelOption(context.getString(R.string.config_custom), "custom"),
        ): List<StudentLevelOption> = listOf(
            StudentLevelOption(context.getString(R.string.config_student_primary), context.getString(R.string.config_student_primary)),
            StudentLevelOption(context.getString(R.string.config_student_middle), context.getString(R.string.config_student_middle)),
            StudentLevelOption(context.getString(R.string.config_student_high), context.getString(R.string.config_student_high)),
            StudentLevelOption(context.getString(R.string.config_student_university), context.getString(R.string.config_student_university)),
            customItem
        )
    }

    data class StudentLevelOption(
        override val label: String,
        override val value: String,
    ) : OptionItem
}
