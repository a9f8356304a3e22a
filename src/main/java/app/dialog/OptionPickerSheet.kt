/*
 * Shows options in a bottom sheet grid with one marked as selected, plus an input row for a custom
 * entry. show() must run first, since it creates dialog and binding, which updateCustomInput,
 * InputTextWatcher and ActionHandler2 type 0 all use. Taps go through OptionAdapter's onItemClick,
 * which records selectedIndex and, for a "custom" option, lastIndex. Confirming sends either the
 * selected item or a parsed custom item to onConfirm, and the parsed item replaces the custom
 * entry in items.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionPickerBinding
import com.draritia.genie.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionPickerSheet<T : OptionDialog.OptionItem>(
  private val context: Context,
  private val title: String,
  items: List<T>,
  private val columns: Int,
  private val viewHolderFactory: ViewHolderFactory<T>,
  val onConfirm: (T) -> Unit,
  private val onDismiss: (() -> Unit)?,
  selectedIndex: Int,
  private val hint: String?,
  private val parser: ((String) -> T?)?,
  private val validator: ((String) -> Any?)?,
  private val allowCustom: Boolean,
  val maxChars: Int,
) {
  lateinit var dialog: BottomSheetDialog
  lateinit var binding: OptionPickerBinding
  val items: MutableList<T> = items.toMutableList()
  /**
   * A negative starting index is clamped to 0.
   */
  var selectedIndex = if (selectedIndex < 0) 0 else selectedIndex
  private var initialIndex = if (selectedIndex < 0) 0 else selectedIndex
  /**
   * Index of the custom entry once one has been tapped; -1 means none has been tapped yet.
   */
  var lastIndex: Int = -1
  var adapter: OptionAdapter<T>? = null

  var autoDismiss: Boolean = false

  interface ViewHolderFactory<T> {
    fun create(parent: ViewGroup): OptionViewHolder<T>
  }

  abstract class OptionViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
      item: T,
      isSelected: Boolean,
      onClick: (T) -> Unit,
    )
  }

  class OptionAdapter<T>(
    private val items: List<T>,
    private val holderFactory: ViewHolderFactory<T>,
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition: Int = -1
      private set
    var onItemClick: ((T) -> Unit)? = null

    /**
     * Both the old and new rows are refreshed so the old mark clears; -1 on either side is
     * skipped.
     */
    fun selectPosition(position: Int) {
      val previous = selectedPosition
      selectedPosition = position
      if (previous >= 0) notifyItemChanged(previous)
      if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      holderFactory.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = items[position]
      val isSelected = position == selectedPosition
      (holder as OptionViewHolder<T>).bind(item, isSelected) { clicked ->
        selectPosition(position)
        onItemClick?.invoke(clicked)
      }
    }
  }

  /**
   * Opens the input row; text is filled and focus and keyboard are requested only once a custom
   * entry is known.
   */
  fun updateCustomInput() {
    binding.customInputLayout.visibility = View.VISIBLE
    val lastIndex = this.lastIndex
    if (lastIndex != -1) {
      // 当上次选择时是自定义项，自动填充上次的自定义内容
      val data = items[lastIndex].label
      // A label still equal to the default custom text is not copied into the field; a label from
      // an earlier custom entry is, with the cursor at its end.
      if (data != context.getString(R.string.config_custom)) {
        binding.etCustomInput.setText(data)
        binding.etCustomInput.setSelection(data.length)
      } else binding.etCustomInput.setSelection(0)
      binding.etCustomInput.requestFocus()
      val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.showSoftInput(binding.etCustomInput, InputMethodManager.SHOW_IMPLICIT)
    }
  }

  /**
   * Shows the sheet: the options in [columns] columns with the current one marked. Tapping the
   * custom entry ("custom") opens the input row; confirm hands the selected option to onConfirm.
   */
  fun show() {
    binding = OptionPickerBinding.inflate(LayoutInflater.from(context))
    dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
    dialog.setContentView(binding.root)
    binding.tvTitle.text = title
    val optionAdapter = OptionAdapter(items, viewHolderFactory)
    adapter = optionAdapter
    // A columns value below 1 still gives a one-column grid.
    binding.recyclerView.layoutManager = GridLayoutManager(context, columns.coerceAtLeast(1))
    binding.recyclerView.adapter = optionAdapter
    // The start index is capped at the last item; with an empty list this gives -1, so nothing is
    // marked.
    optionAdapter.selectPosition(selectedIndex.coerceAtMost(items.size - 1))
    optionAdapter.onItemClick = { item ->
      selectedIndex = items.indexOf(item)
      if (item.value == "custom") {
        lastIndex = selectedIndex
        updateCustomInput()
      } else {
        binding.customInputLayout.visibility = View.GONE
      }
    }
    hint?.let { binding.etCustomInput.hint = it }
    binding.etCustomInput.filters = arrayOf(android.text.InputFilter.LengthFilter(maxChars))
    binding.etCustomInput.setOnEditorActionListener(ImeActionListener(this))
    binding.etCustomInput.addTextChangedListener(InputTextWatcher(this))
    binding.btnCustomConfirm.setOnClickListener {
      val text = binding.etCustomInput.text.toString().trim()
      // Empty text, or text the validator answers false for, is ignored and the sheet stays open.
      if (text.isEmpty() || validator?.invoke(text) == false) return@setOnClickListener
      // A missing parser, or one that returns null, also leaves the sheet open.
      val custom = parser?.invoke(text) ?: return@setOnClickListener
      // The custom entry is replaced, so its typed label is prefilled on the next
      // updateCustomInput.
      items[lastIndex] = custom
      onConfirm(custom)
      dialog.dismiss()
    }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    binding.btnConfirm.setOnClickListener {
      val item = items.getOrNull(selectedIndex)
      if (item != null && item.value == "custom") {
        // A selected custom option confirms through the custom row's rules instead of sending the
        // placeholder.
        binding.btnCustomConfirm.performClick()
      } else if (item != null) {
        onConfirm(item)
        dialog.dismiss()
      }
    }
    // onDismiss fires only when the sheet is cancelled, for example by back press or an outside
    // tap; dismiss() calls after a confirm do not trigger it.
    dialog.setOnCancelListener { onDismiss?.invoke() }
    dialog.show()
  }
}
