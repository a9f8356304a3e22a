/*
 * Defines the intensity picker, a three-column OptionDialog whose title and options come from
 * resources and AiWriteUiConfig, built without a custom-option factory or input validator.
 */
package app.dialog

import android.content.Context
import app.ai.model.AiWriteUiConfig
import com.draritia.genie.R

class IntensityConfigDialog(
    context: Context,
    onConfirm: (IntensityOption) -> Unit,
    onCancel: (() -> Unit)?
) : OptionDialog<IntensityConfigDialog.IntensityOption>(
    context = context,
    title = context.getString(R.string.intensity_title),
    items = intensityOptions(context),
    columns = 3,
    onConfirm = onConfirm,
    onCancel = onCancel
) {

    data class IntensityOption(
        override val label: String,
        override val value: String
    ) : OptionItem

    companion object {
        /**
         * Because it lives in the companion, this can run inside the superclass constructor
         * arguments. It copies each option's label and value into an IntensityOption and keeps the
         * list's order.
         */
        private fun intensityOptions(context: Context): List<IntensityOption> {
            val options = AiWriteUiConfig.IntensityConfig.IntensityOptions.list(context)
            return options.map { option ->
                IntensityOption(
                    label = option.label,
                    value = option.value
                )
            }
        }
    }
}
