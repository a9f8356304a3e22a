/*
 * Applies a picked model: stores it on the model item, sets the row's icon and, when the option
 * has a name, its text, then reports the item through onChange.
 */
package app.event

import app.dialog.ModelPicker

class SelectionCallback(
    val model: ModelItem,
    val holder: OptionListAdapter.ModelViewHolder,
) : (ModelPicker.ModelOption) -> Unit {
    override fun invoke(selectedModel: ModelPicker.ModelOption) {
        model.curConfigOption = selectedModel
        selectedModel?.apply { holder.iconView.setImageResource(iconRes)
        }
        model.curConfigOption?.name?.let {
            holder.valueView.text = it
        }
        holder.onChange(model)
    }

}
