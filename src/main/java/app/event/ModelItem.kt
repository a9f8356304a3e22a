/*
 * Holds one model-picker option whose type defaults to AI_MODEL and whose current ModelPicker
 * option is mutable and starts null.
 */
package app.event

import app.dialog.ModelPicker
import app.viewmodel.OptionType

data class ModelItem(
    val modNameResId: Int,
    val aiArticleOptionType: OptionType = OptionType.AI_MODEL,
    var curConfigOption: ModelPicker.ModelOption? = null
) : Adapter {
    override fun getHolderFactory(): OptionType {
        return aiArticleOptionType
    }

    override fun getCount(): Int {
        return modNameResId
    }
}
