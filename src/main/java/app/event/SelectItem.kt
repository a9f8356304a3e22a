/*
 * Holds one option chosen from an OptionDialog list, with a required option type and a mutable
 * current selection that starts null.
 */
package app.event

import app.dialog.OptionDialog
import app.viewmodel.OptionType

data class SelectItem(
    val modNameResId: Int,
    val aiArticleOptionType: OptionType,
    var curConfigOption: OptionDialog.OptionItem? = null
) : Adapter{

    override fun getCount(): Int {
        return modNameResId
    }

    override fun getHolderFactory(): OptionType {
        return aiArticleOptionType
    }
}
