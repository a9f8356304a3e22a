/*
 * Defines the dialog for picking the desired content: nine options in three columns. Eight fixed
 * entries come from string resources, and each one's value equals its label; they are followed by
 * one entry whose value is "custom". The companion's create builds that list and puts a preset
 * that matches no fixed label in place of the custom entry. It then builds the dialog with the
 * shared length check as input validator and afterwards asks it to select the preset. OptionDialog
 * receives the options, the confirm callback and the custom-option factory.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * subtitle is forwarded as the OptionDialog hint and createCustomOption as its
 * customOptionFactory.
 */
class DesiredContentConfigDialog(
    context: Context,
    title: String,
    items: List<DesiredContentOption>,
    columns: Int,
    subtitle: String? = null,
    customInputValue: Float?,
    onConfirm: (DesiredContentOption) -> Unit,
    onCancel: (() -> Unit)?,
    createCustomOption: ((String) -> DesiredContentOption)?,
    customInputValidator: ((String) -> Boolean)?
) : OptionDialog<DesiredContentConfigDialog.DesiredContentOption>(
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

    /**
     * For options built in this file, value is either the same string as label for a fixed entry
     * or "custom" for the user-defined entry.
     */
    data class DesiredContentOption(
        override val label: String,
        override val value: String
    ) : OptionItem

    companion object {
        /**
         * The order here is the display order; customOption is always last, so with three columns
         * it fills the final cell of the third row.
         */
        fun buildOptions(context: Context, customOption: DesiredContentOption): List<DesiredContentOption> {
            return listOf(
                DesiredContentOption(context.getString(R.string.desired_content_wechat_full_article), context.getString(R.string.desired_content_wechat_full_article)),
                DesiredContentOption(context.getString(R.string.desired_content_wechat_inspiration), context.getString(R.string.desired_content_wechat_inspiration)),
                DesiredContentOption(context.getString(R.string.desired_content_wechat_title), context.getString(R.string.desired_content_wechat_title)),
                DesiredContentOption(context.getString(R.string.desired_content_wechat_outline), context.getString(R.string.desired_content_wechat_outline)),
                DesiredContentOption(context.getString(R.string.desired_content_wechat_opening), context.getString(R.string.desired_content_wechat_opening)),
                DesiredContentOption(
                    context.getString(R.string.desired_content_xiaohongshu_marketing),
                    context.getString(R.string.desired_content_xiaohongshu_marketing)
                ),
                DesiredContentOption(context.getString(R.string.desired_content_xiaohongshu_title), context.getString(R.string.desired_content_xiaohongshu_title)),
                DesiredContentOption(context.getString(R.string.desired_content_xiaohongshu_content), context.getString(R.string.desired_content_xiaohongshu_content)),
                customOption
            )
        }

        fun customOptions(context: Context): List<DesiredContentOption> {
            // The default custom entry is labelled with the config_custom string and is set apart
            // from the fixed entries only by its "custom" value.
            val customOption = DesiredContentOption(
                label = context.getString(R.string.config_custom),
                value = "custom"
            )
            return buildOptions(context, customOption)
        }

        // Wraps text typed by the user as an option carrying the "custom" value.
        fun createCustomOption(label: String): DesiredContentOption {
            return DesiredContentOption(label, "custom")
        }

        fun create(
            context: Context,
            onConfirm: (DesiredContentOption) -> Unit,
            initialValue: String? = null
        ): DesiredContentConfigDialog {
            // This is true only for a non-null, non-empty preset, which is why the later !! holds.
            val initialNonEmpty = initialValue?.isNotEmpty() == true
            // A preset that is not one of the built-in labels replaces the custom entry.
            val options = if (initialNonEmpty) {
                // Labels are compared across all nine entries, including the config_custom label.
                // Example: "My topic" matches none, so the list ends with DesiredContentOption("My
                // topic", "custom"). A preset equal to a fixed label keeps the default list.
                val existsInCustom = customOptions(context).any { it.label == initialValue }
                if (!existsInCustom) {
                    buildOptions(
                        context,
                        DesiredContentOption(initialValue!!, "custom")
                    )
                } else {
                    customOptions(context)
                }
            } else {
                customOptions(context)
            }
            val dialog = DesiredContentConfigDialog(
                context = context,
                title = context.getString(R.string.desired_content_title),
                items = options,
                columns = 3,
                customInputValue = 10f,
                onConfirm = onConfirm,
                onCancel = null,
                createCustomOption = ::createCustomOption,
                customInputValidator = ActionHandler.onCustomInputChanged(context)
            )
            // Any non-null preset, even an empty string, is passed to selectByValue once the
            // dialog is built.
            if (initialValue != null) {
                dialog.selectByValue(initialValue)
            }
            return dialog
        }
    }
}
