/*
 * Builds a report-period picker on top of OptionDialog, with six preset periods from string
 * resources and one custom entry at the end, shown in three columns. The constructor is private,
 * so the dialog is built only through the companion invoke operator. Unlike the novel genre
 * picker, custom entries made from a default or from typed text use that text as both label and
 * value. The title is a string literal, not a resource. When no default is given, the first option
 * is preselected.
 */
package app.dialog

import android.content.Context
import com.draritia.genie.R

/**
 * 报告类型配置选择弹框
 * 内部使用通用配置选择弹框
 */
class ReportTypeConfigDialog private constructor(
    context: Context,
    title: String,
    options: List<ReportTypeConfigDialog.ReportTypeOption>,
    columns: Int,
    defaultCustomHint: String?,
    widthRatio: Float?,
    onConfirm: (ReportTypeOption) -> Unit,
    onDismiss: (() -> Unit)? = null,
    onCreateCustomOption: ((String) -> ReportTypeOption)? = null,
    onStyleSelected: OptionEventContext? = null,
    autoHideKeyboardOnConfirm: Boolean = false,
    spanCount: Int = 20,
) : OptionDialog<ReportTypeConfigDialog.ReportTypeOption>(context, title, options, columns, defaultCustomHint, widthRatio, onConfirm, onDismiss, onCreateCustomOption, onStyleSelected, autoHideKeyboardOnConfirm, spanCount) {

    /**
     * For preset periods the label and value are the same localized string.
     */
    data class ReportTypeOption(override val label: String, override val value: String) : OptionDialog.OptionItem

    companion object Factory {
        /**
         * The custom entry at the end of this default list carries the value custom. Entries built
         * from a default or from typed text carry their own text as the value instead.
         */
        fun defaultOptions(context: Context): List<ReportTypeOption> {
            val customLabel = context.getString(R.string.config_custom)
            val customOption = ReportTypeOption(customLabel, "custom")
            return buildOptions(context, customOption)
        }

        fun buildOptions(context: Context, customItem: ReportTypeOption): List<ReportTypeOption> {
            return buildList {
                add(ReportTypeOption(context.getString(R.string.config_report_daily), context.getString(R.string.config_report_daily)))
                add(ReportTypeOption(context.getString(R.string.config_report_weekly), context.getString(R.string.config_report_weekly)))
                add(ReportTypeOption(context.getString(R.string.config_report_monthly), context.getString(R.string.config_report_monthly)))
                add(ReportTypeOption(context.getString(R.string.config_report_quarterly), context.getString(R.string.config_report_quarterly)))
                add(ReportTypeOption(context.getString(R.string.config_report_half_year), context.getString(R.string.config_report_half_year)))
                add(ReportTypeOption(context.getString(R.string.config_report_yearly), context.getString(R.string.config_report_yearly)))
                add(customItem) // 自定义选项始终在最后
            }
        }

        operator fun invoke(
            context: Context,
            onConfirm: (ReportTypeOption) -> Unit,
            defaultValue: String? = null
        ): ReportTypeConfigDialog {
            // For example, a stored custom period that matches no preset label becomes the last
            // option, with that text as label and value. A default equal to a preset label keeps
            // the presets. A null or empty default uses them as well.
            val options = defaultValue?.takeIf { it.isNotEmpty() }?.let { value ->
                defaultOptions(context).firstOrNull { it.label == value }
                    ?.let { defaultOptions(context) }
                    ?: buildOptions(context, ReportTypeOption(value, value)) // 不在预设中时，以该值作为自定义选项
            } ?: defaultOptions(context)
            val title = "选择报告类型"

            return ReportTypeConfigDialog(
                context = context,
                title = title,
                options = options,
                columns = 3,
                widthRatio = null,
                defaultCustomHint = null,
                onConfirm = onConfirm,
                onCreateCustomOption = { label ->
                    ReportTypeOption(label, label)
                },
                onStyleSelected = ReportTypeActionHandler(0, context)
            ).apply {
                // Any non-null default, even an empty one, goes to selectByValue. Only a null
                // default falls through to selecting index 0.
                if (defaultValue != null) {
                    selectByValue(defaultValue)
                } else if (options.isNotEmpty()) {
                    // 如果没有默认值且选项列表非空，选中第一个
                    selectedIndex = 0
                }
            }
        }
    }
}
