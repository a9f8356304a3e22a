/*
 * Holds one text-entry option: its name and hint resources, optional length and line limits, a
 * required flag and the mutable current text.
 */
package app.event

import app.viewmodel.OptionType

data class CustomTextItem(
    val modNameResId: Int,
    val aiArticleOptionType: OptionType?,
    val hintStringResId: Int,
    val countLimit: Int? = null,
    var curString: String? = null,
    val isNecessary: Boolean = true,
    val minLines: Int? = null
) : Adapter {
    /**
     * Returns the name resource id rather than any count.
     */
    override fun getCount(): Int {
        return modNameResId
    }

    override fun getHolderFactory(): OptionType? {
        return aiArticleOptionType
    }
}
