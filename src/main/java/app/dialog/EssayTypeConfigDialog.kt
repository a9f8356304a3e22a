/*
 * Defines the essay type picker: five fixed types from string resources, each with a value equal
 * to its label, followed by one entry valued "custom", laid out in three columns. The companion's
 * create follows the same steps as the desired-content dialog. It puts a preset that matches no
 * fixed label in place of the custom entry, wires in the shared length validator and custom-option
 * factory, and selects the preset after construction.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * subtitle becomes the OptionDialog hint and createCustomOption its customOptionFactory.
 */
class EssayTypeConfigDialog(
    context: Context,
    title: String,
    items: List<EssayTypeOption>,
    columns: Int,
    subtitle: String? = null,
    customInputValue: Float? = null,
    onConfirm: (EssayTypeOption) -> Unit,
    onCancel: (() -> Unit)?,
    createCustomOption: ((String) -> EssayTypeOption)?,
    customInputValidator: ((String) -> Boolean)?
) : OptionDialog<EssayTypeConfigDialog.EssayTypeOption>(
    context = context,
    title = title,
    items = items,
    columns = columns,
    hint = subtitle,
    onConfirm = onConfirm,
    onCancel = onCancel,
    customOptionFactory = createCustomOption,
    inputValidator = customInputValidator
) {

    data class EssayTypeOption(
        override val label: String,
        override val value: String
    ) : OptionItem

    companion object {
        fun buildOptions(context: Context, customItem: EssayTypeOption): List<EssayTypeOption> {
            // Six entries in three columns give two rows, with customItem always in the last cell.
            return listOf(
                EssayTypeOption(context.getString(R.string.essay_type_narrative), context.getString(R.string.essay_type_narrative)),
                EssayTypeOption(context.getString(R.string.essay_type_lyrical), context.getString(R.string.essay_type_lyrical)),
                EssayTypeOption(context.getString(R.string.essay_type_argumentative), context.getString(R.string.essay_type_argumentative)),
                EssayTypeOption(context.getString(R.string.essay_type_expository), context.getString(R.string.essay_type_expository)),
                EssayTypeOption(context.getString(R.string.essay_type_practical), context.getString(R.string.essay_type_practical)),
                customItem
            )
        }

        fun customOptions(context: Context): List<EssayTypeOption> {
            val customOption = EssayTypeOption(
                label = context.getString(R.string.config_custom),
                value = "custom"
            )
            return buildOptions(context, customOption)
        }

        // Wraps text typed by the user as an option carrying the "custom" value.
        fun createCustomOption(label: String): EssayTypeOption {
            return EssayTypeOption(label, "custom")
        }

        fun create(
            context: Context,
            onConfirm: (EssayTypeOption) -> Unit,
            initialValue: String? = null
        ): EssayTypeConfigDialog {
            // The !! below holds because this is true only for a non-null, non-empty preset.
            val initialNonEmpty = initialValue?.isNotEmpty() == true
            // A preset that is not one of the built-in labels replaces the custom entry.
            val options = if (initialNonEmpty) {
                // Example: a preset "Poem" matches no label, so the custom entry becomes
                // EssayTypeOption("Poem", "custom") through createCustomOption. A null preset, an
                // empty one or a known label keeps the default list.
                val existsInCustom = customOptions(context).any { it.label == initialValue }
                if (!existsInCustom) {
                    buildOptions(
                        context,
                        createCustomOption(initialValue!!)
                    )
                } else {
                    customOptions(context)
                }
            } else {
                customOptions(context)
            }
            val dialog = EssayTypeConfigDialog(
                context = context,
                title = context.getString(R.string.essay_type_title),
                items = options,
                columns = 3,
                onConfirm = onConfirm,
                onCancel = null,
                createCustomOption = ::createCustomOption,
                customInputValidator = ActionHandler.onCustomInputChanged(context)
            )
            // An empty preset still reaches selectByValue; only null skips it.
            if (initialValue != null) {
                dialog.selectByValue(initialValue)
            }
            return dialog
        }
    }
}
