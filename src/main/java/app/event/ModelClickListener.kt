/*
 * On a tap, opens the model picker with the item's current option value, which is null when none
 * is set; SelectionCallback writes the pick back to the item and its row.
 */
package app.event

import android.content.Context
import android.view.View
import app.dialog.ModelPicker

class ModelClickListener(
  val context: Context,
  val model: ModelItem,
  val holder: OptionListAdapter.ModelViewHolder
  ): View.OnClickListener {
  override fun onClick(v: View?) {
    val onModelSelected = SelectionCallback(model,holder)
    val curValue = model.curConfigOption?.value
    ModelPicker.ModelSelectorFactory.create(context, onModelSelected,curValue).show()
  }

}
