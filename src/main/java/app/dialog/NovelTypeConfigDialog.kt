/*
 * Builds a novel-genre picker on top of the generic OptionDialog, with eleven preset genres from
 * string resources and one custom entry at the end. The constructor is private, so the dialog can
 * only be built through the companion invoke operator. That operator picks the option list from an
 * optional default value and lays the options out in two columns. It also installs a factory for
 * custom options the user types and wires NovelTypeActionHandler action 0 as the style validator.
 * Last, it preselects the default.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * 小说类型配置选择弹框
 * 内部使用通用配置选择弹框
 */
class NovelTypeConfigDialog private constructor(
    context: Context,
    title: String,
    options: List<NovelTypeConfigDialog.NovelTypeOption>,
    columns: Int,
    defaultCustomHint: String?,
    widthRatio: Float?,
    onConfirm: (NovelTypeOption) -> Unit,
    onDismiss: (() -> Unit)? = null,
    onCreateCustomOption: ((String) -> NovelTypeOption)? = null,
    onStyleSelected: OptionEventContext? = null,
    autoHideKeyboardOnConfirm: Boolean = false,
    spanCount: Int = 20,
) : OptionDialog<NovelTypeConfigDialog.NovelTypeOption>(context, title, options, columns, defaultCustomHint, widthRatio, onConfirm, onDismiss, onCreateCustomOption, onStyleSelected, autoHideKeyboardOnConfirm, spanCount) {

    /**
     * Option pair handed to the base dialog. For preset genres the label and value are the same
     * localized string, while custom entries carry the fixed value custom.
     */
    data class NovelTypeOption(override val label: String, override val value: String) : OptionDialog.OptionItem

    companion object Factory {
        /**
         * Preset list ending with the localized custom label. It is used when no default is given,
         * or when the default matches a preset label.
         */
        fun defaultOptions(context: Context): List<NovelTypeOption> {
            val customLabel = context.getString(R.string.config_custom)
            val customOption = NovelTypeOption(customLabel, "custom")
            return buildOptions(context, customOption)
        }

        /**
         * customItem lets callers replace the last entry, so a previously typed custom genre
         * appears as the final option in place of the generic custom label.
         */
        fun buildOptions(context: Context, customItem: NovelTypeOption): List<NovelTypeOption> {
            return buildList {
                add(NovelTypeOption(context.getString(R.string.novel_type_scifi_fantasy), context.getString(R.string.novel_type_scifi_fantasy)))
                add(NovelTypeOption(context.getString(R.string.novel_type_mystery), context.getString(R.string.novel_type_mystery)))
                add(NovelTypeOption(context.getString(R.string.novel_type_romance), context.getString(R.string.novel_type_romance)))
                add(NovelTypeOption(context.getString(R.string.novel_type_humor), context.getString(R.string.novel_type_humor)))
                add(NovelTypeOption(context.getString(R.string.novel_type_history), context.getString(R.string.novel_type_history)))
                add(NovelTypeOption(context.getString(R.string.novel_type_action_war), context.getString(R.string.novel_type_action_war)))
                add(NovelTypeOption(context.getString(R.string.novel_type_comedy), context.getString(R.string.novel_type_comedy)))
                add(NovelTypeOption(context.getString(R.string.novel_type_youth), context.getString(R.string.novel_type_youth)))
                add(NovelTypeOption(context.getString(R.string.novel_type_horror), context.getString(R.string.novel_type_horror)))
                add(NovelTypeOption(context.getString(R.string.novel_type_martial), context.getString(R.string.novel_type_martial)))
                add(NovelTypeOption(context.getString(R.string.novel_type_military), context.getString(R.string.novel_type_military)))
                add(customItem) // 自定义选项始终在最后
            }
        }

        operator fun invoke(
            context: Context,
            onConfirm: (NovelTypeOption) -> Unit,
            defaultValue: String? = null
        ): NovelTypeConfigDialog {
            // For example, if defaultValue equals the localized mystery label, the preset list is
            // kept. If defaultValue is a genre the user typed that matches no preset label, it
            // becomes the last entry, with that text as label and custom as value. A null or empty
            // default falls back to the presets.
            val options = defaultValue?.takeIf { it.isNotEmpty() }?.let { value ->
                defaultOptions(context).firstOrNull { it.label == value }
                    ?.let { defaultOptions(context) }
                    ?: buildOptions(context, NovelTypeOption(value, "custom")) // 不在预设中时，以该值作为自定义选项
            } ?: defaultOptions(context)
            val title = context.getString(R.string.novel_type_title)

            return NovelTypeConfigDialog(
                context = context,
                title = title,
                options = options,
                columns = 2,
                widthRatio = null,
                defaultCustomHint = null,
                onConfirm = onConfirm,
                onCreateCustomOption = { label ->
                    NovelTypeOption(label, "custom")
                },
                onStyleSelected = NovelTypeActionHandler(0, context)
            ).apply {
                // Preselection is tried for any non-null default, even an empty one that fell back
                // to the presets. A null default leaves nothing preselected here.
                if (defaultValue != null) {
                    selectByValue(defaultValue)
                }
            }
        }
    }
}
