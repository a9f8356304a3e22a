/*
 * Shows a list of SettingsItem rows in a RecyclerView, choosing between a text row and a radio
 * row. Each item's type ordinal is used as the view type, onCreateViewHolder turns that into a
 * holder, and onBindViewHolder hands the item to the holder's bind. Both holders fill a label and
 * a divider, then attach a click listener built from the item and its position.
 */
package app.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSettingsTextBinding
import app.databinding.RadioItemBinding

class SettingsAdapter(private val items: List<SettingsItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives onBindViewHolder one parent to call bind on without knowing the holder's kind; bind is
     * generic, so each subclass casts the item itself.
     */
    abstract class BaseViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(position: Int, item: T)
    }

    class TextViewHolder(private val binding: ItemSettingsTextBinding) :
        BaseViewHolder(binding.root) {

        override fun <T> bind(position: Int, item: T) {
            // Relies on getItemViewType sending only TEXT-typed items here; any TEXT-typed item
            // that is not a TextItem fails this cast.
            val item = item as TextItem
            binding.apply {
                labelText.text = item.title
                // Here the checked flag only controls the divider and sets no selection state.
                dividerView.visibility = if (item.checked) View.VISIBLE else View.GONE
                // The position is captured at bind time and stays in the listener until the row is
                // bound again.
                rootLayout.setOnClickListener(
                    SelectClickListener(
                        item,
                        position
                    )
                )

            }
        }
    }

    class RadioViewHolder(private val binding: RadioItemBinding) :
        BaseViewHolder(binding.root) {
        override fun <T> bind(position: Int, item: T) {
            val item = item as RadioItem
            binding.apply {
                labelText.text = item.title
                dividerView.visibility = if (item.checked) View.VISIBLE else View.GONE
                val isChecked = item.isOn
                // The button is set from isOn on every bind, so a recycled row does not keep the
                // state of the item it showed before.
                radioButton.isChecked = isChecked
                radioButton.setOnClickListener(
                    ToggleClickListener(
                        item,
                        position
                    )
                )

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only TEXT maps to the text layout; every other type, Radio included, gets the radio
            // layout.
            ArrowClickListener.TEXT.ordinal -> {
                val binding = ItemSettingsTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TextViewHolder(binding)
            }
            else -> {
                val binding = RadioItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RadioViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }




    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as BaseViewHolder).bind(position,  item)
    }

    override fun getItemCount() = items.size
}
