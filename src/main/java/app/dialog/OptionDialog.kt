/*
 * Builds a grid picker over a list of OptionItem values and hands it to OptionPickerSheet with the
 * title, column count, hint, custom-input parser, validator and length cap. The nested factory
 * inflates one row per item, and the view holder paints that row as selected or not and sends its
 * clicks back. selectedIndex is read only when show builds the sheet, so selectByValue must run
 * before show to preselect an item. The caller's onConfirm receives only non-null items.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draritia.genie.R

open class OptionDialog<T : OptionDialog.OptionItem>(
    private val context: Context,
    private val title: String,
    val items: List<T>,
    private val columns: Int,
    private val hint: String? = null,
    private val textSize: Float? = null,
    val onConfirm: (T) -> Unit,
    private val onCancel: (() -> Unit)?,
    private val customOptionFactory: ((String) -> T)? = null, // Factory to create custom option(s)
    private val inputValidator: ((String) -> Any?)? = null, // Validator for custom input
    private val keyboardNumberMode: Boolean = false, // Whether to show number keyboard
    private val maxInputLength: Int = 20
) {

    // Interface for items in the option list
    interface OptionItem {
        val label: String
        val value: String
    }

    var selectedIndex: Int = 0

    fun show() {
        // The sheet gets the index as it stands at this moment, so changing selectedIndex later
        // does not reach a sheet that is already built.
        val sheet = OptionPickerSheet(
            context = context,
            title = title,
            items = items,
            columns = columns,
            viewHolderFactory = OptionViewHolderFactory<T>(textSize),
            onConfirm = { item -> if (item != null) onConfirm(item) },
            onDismiss = onCancel,
            selectedIndex = selectedIndex,
            hint = hint,
            parser = customOptionFactory,
            validator = inputValidator,
            allowCustom = keyboardNumberMode,
            maxChars = maxInputLength
        )
        sheet.show()
    }

    class OptionViewHolder<T : OptionItem>(itemView: View, private val textSize: Float?) : OptionPickerSheet.OptionViewHolder<T>(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tv_option)

        override fun bind(item: T, isSelected: Boolean, onClick: (T) -> Unit) {
            textView.text = item.label
            // A null textSize leaves the size set by the item_config_option layout.
            if (textSize != null) {
                textView.textSize = textSize
            }

            // Both branches set the background and the colour, so a recycled row never keeps the
            // selected look of an earlier item.
            if (isSelected) {
                textView.setBackgroundResource(R.drawable.bg_button_confirm_enable)
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                textView.setBackgroundResource(R.drawable.bg_preset_option)
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_636667))
            }

            // The listener is replaced on each bind, so a reused view reports the item it shows
            // now.
            itemView.setOnClickListener {
                onClick(item)
            }
        }
    }

    class OptionViewHolderFactory<T : OptionItem>(private val textSize: Float?) : OptionPickerSheet.ViewHolderFactory<T> {
        override fun create(parent: ViewGroup): OptionPickerSheet.OptionViewHolder<T> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_config_option, parent, false)
            return OptionViewHolder(view, textSize)
        }
    }

    /**
     * Auto select item by value string
     */
    fun selectByValue(value: String) {
        // When values repeat, the first match wins. Example: with values 1, 2 and custom, and the
        // custom item labelled 10.5, selectByValue("10.5") finds nothing here, then matches the
        // custom label and sets index 2. If nothing matches at all, selectedIndex keeps its old
        // value.
        val index = items.indexOfFirst { it.value == value }
        if (index >= 0) {
            selectedIndex = index
        } else {
            // 如果 value 是自定义输入的内容（如 "10.5"），尝试精确匹配 custom 选项
            val customItem = items.firstOrNull { it.value == "custom" }
            if (customItem != null && customItem.label == value) {
                selectedIndex = items.indexOf(customItem)
            }
        }
    }
}
