/*
 * Stores a confirmed dialog choice on the select item, shows its label in the row and reports the
 * item through onChange.
 */
package app.event

import app.dialog.OptionDialog

class OptionSelectCallback (
    val item: SelectItem,
    val holder: OptionListAdapter.SelectViewHolder,
) : (OptionDialog.OptionItem) -> Unit {
    override fun invoke(selectOption: OptionDialog.OptionItem) {
        item.curConfigOption = selectOption
        holder.valueView.text = selectOption.label
        holder.onChange(item)
    }

}
