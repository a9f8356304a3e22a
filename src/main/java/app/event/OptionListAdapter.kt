/*
 * Displays a list of option rows of three kinds, each with its own layout and view holder: a
 * select row that opens an option dialog, a free-text row with a character counter, and a model
 * row that opens the model picker. The item's class decides the view type, and the view type
 * decides the layout and the holder. Binding fills the row, gives a missing current option a
 * default, wires the row's click or text listener and reports the item through itemChangeListener.
 * The dialog callbacks report the same way, so the owner hears about both defaults and user
 * choices on items that are changed in place.
 */
package app.event

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ContentTypeConfigDialog
import app.dialog.DesiredContentConfigDialog
import app.dialog.DialogBuilder
import app.dialog.EssayTypeConfigDialog
import app.dialog.LanguagePicker
import app.dialog.ModelPicker
import app.dialog.NovelTypeConfigDialog
import app.dialog.ReportTypeConfigDialog
import app.dialog.StudentLevelConfigDialog
import app.dialog.ToneConfigDialog
import app.viewmodel.OptionType
import com.draritia.genie.App
import com.draritia.genie.R
import com.product.base.ui.FontTextView

/**
 * itemChangeListener is handed to every holder. It is called with the item on each bind and on
 * each confirmed choice, not only when the user edits something.
 */
class OptionListAdapter(
    val itemChangeListener: (Adapter) -> Unit
) : androidx.recyclerview.widget.ListAdapter<Adapter, OptionListAdapter.OptionViewHolder<*>>(OptionDiffCallback()) {

    // 定义不同的 ViewType
    companion object {
        /**
         * These view type ids only need to differ from each other. They are used only by
         * getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_SELECT = 1
        private const val VIEW_TYPE_CUSTOM_INPUT = 2
        private const val VIEW_TYPE_MODEL = 3
    }


    class OptionDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<Adapter>(){
        override fun areItemsTheSame(oldItem: Adapter, newItem: Adapter): Boolean {
            // Identity rests on count alone. DiffUtil pairs old and new entries whose count is
            // equal, then areContentsTheSame decides whether the paired row is rebound.
            return oldItem.count == newItem.count
        }
        override fun areContentsTheSame(oldItem: Adapter, newItem: Adapter): Boolean {
            return oldItem == newItem
        }
    }

    // 基础 ViewHolder
    abstract class OptionViewHolder<T : Adapter>(itemView: View) : RecyclerView.ViewHolder(itemView)



    // 类型选择项的 ViewHolder（item_rec_select）
    class SelectViewHolder(itemView: View, itemChangeListener: (Adapter) -> Unit) : OptionViewHolder<SelectItem>(itemView) {
        val rootView: View = itemView
        /**
         * The adapter's listener is kept on the holder so that callbacks created at bind time can
         * report through it.
         */
        val onChange: (Adapter) -> Unit = itemChangeListener
        val titleView: FontTextView = itemView.findViewById(R.id.tvTitle)
        val valueView: FontTextView = itemView.findViewById(R.id.tvValue)
    }

    // 自定义输入系的 ViewHolder（item_rec_custom）
    class CustomInputViewHolder(
        itemView: View,
        itemChangeListener: (Adapter) -> Unit
    ) : OptionViewHolder<CustomTextItem>(itemView) {
        val onChange: (Adapter) -> Unit = itemChangeListener
        val titleView: FontTextView = itemView.findViewById(R.id.tvTitle)
        val labelView: AppCompatTextView = itemView.findViewById(R.id.ivIcon)
        val inputView: EditText = itemView.findViewById(R.id.etEdit)
        val countView: AppCompatTextView = itemView.findViewById(R.id.tvCount)
        // The watcher of the item this row was last bound to, taken off before the next bind.
        var textWatcher: TextInputWatcher? = null
        /**
         * Reads the trimmed field text and stores it as curString. Shows labelView only when the
         * item is required and that text is empty, then writes a length/limit counter. For
         * example, "  ab " with countLimit 200 stores "ab" and shows 2/200. The counter counts
         * trimmed characters, so it can read lower than the field's length filter allows.
         */
        fun refreshCount(item: CustomTextItem){
            val value = inputView.text.toString().trim()
            item.curString = value
            labelView.visibility = if (item.isNecessary && value.isEmpty()) View.VISIBLE else View.GONE
            countView.text = "${value.length}/${item.countLimit}"
        }
    }

    // 模型选择的 ViewHolder（item_rec_module）
    class ModelViewHolder(
        itemView: View,
        itemChangeListener: (Adapter) -> Unit
    ) : OptionViewHolder<ModelItem>(itemView) {
        val rootView: View = itemView
        val onChange: (Adapter) -> Unit = itemChangeListener
        val titleView: FontTextView = itemView.findViewById(R.id.tvTitle)
        val iconView: ImageView = itemView.findViewById(R.id.ivModel)
        val valueView: FontTextView = itemView.findViewById(R.id.tvModelValue)

    }

    // 根据 position 的数据类返回对应的 ViewType
    override fun getItemViewType(position: Int): Int {
        // The row kind follows the item's class, and any other subtype throws. A new item class
        // therefore needs a branch here, in onCreateViewHolder and in onBindViewHolder.
        val item = getItem(position)
        return when (item) {
            is SelectItem -> VIEW_TYPE_SELECT
            is CustomTextItem -> VIEW_TYPE_CUSTOM_INPUT
            is ModelItem -> VIEW_TYPE_MODEL
            else -> throw IllegalArgumentException("Unknown view type at position $position")
        }
    }

    // 根据 viewType 创建对应的 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SELECT -> {
                // Inflating with attachToRoot set to false lets RecyclerView attach the row view
                // itself.
                val view = inflater.inflate(R.layout.item_rec_select, parent, false)
                SelectViewHolder(view, itemChangeListener)
            }
            VIEW_TYPE_CUSTOM_INPUT -> {
                val view = inflater.inflate(R.layout.item_rec_custom, parent, false)
                CustomInputViewHolder(view, itemChangeListener)
            }
            VIEW_TYPE_MODEL -> {
                val view = inflater.inflate(R.layout.item_rec_module, parent, false)
                ModelViewHolder(view, itemChangeListener)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    // 绑定数据到不同的 ViewHolder
    override fun onBindViewHolder(holder: OptionViewHolder<*>, position: Int) {
        val item = getItem(position)
        // A holder is reused only for its own view type. The item type is still checked, and a
        // mismatch simply leaves the row unbound.
        when (holder) {
            is SelectViewHolder -> {

                if (item is SelectItem) {
                    val context = holder.rootView.context
                    holder.titleView.text = App.application.getString(item.modNameResId)
                    holder.valueView.apply {
                        // Fake bold makes the paint draw the value bold without loading a bold
                        // typeface.
                        paint.isFakeBoldText = true
                        // 未选择时按选项类型取默认的第一项
                        item.curConfigOption = item.curConfigOption ?: when (item.aiArticleOptionType.ordinal) {
                            // Each default is the first entry of the option list from the matching
                            // dialog class, and first throws if that list is empty. The language
                            // row builds its two entries inline, so its default is the
                            // config_language_chinese label. Other ordinals keep a null option and
                            // show no value.
                            0, 9, 12 -> DialogBuilder.createOptions(context)
                                .first()

                            1, 8 -> NovelTypeConfigDialog.defaultOptions(
                                context
                            ).first()

                            2 -> EssayTypeConfigDialog.customOptions(context)
                                .first()

                            3 -> ContentTypeConfigDialog.defaultOptions(context)
                                .first()

                            4 -> ToneConfigDialog.getDefaultOptions(context).first()

                            5, 7 -> StudentLevelConfigDialog.factory.selectionEntries(
                                context
                            ).first()

                            6 -> DesiredContentConfigDialog.customOptions(
                                context
                            ).first()

                            10 -> ReportTypeConfigDialog.defaultOptions(context).first()

                            18 -> listOf(
                                LanguagePicker.LanguageOption(
                                    context.getString(R.string.config_language_chinese),
                                    context.getString(R.string.config_language_chinese)
                                ),
                                LanguagePicker.LanguageOption(
                                    context.getString(R.string.config_language_english),
                                    context.getString(R.string.config_language_english)
                                )
                            ).first()

                            else -> null
                        }
                        text = item.curConfigOption?.label
                        // This runs on every bind, including each time RecyclerView rebinds the
                        // row after scrolling. The listener therefore gets repeat calls with an
                        // unchanged item.
                        holder.onChange(item)

                    }

                    // The confirm callback and the click listener are rebuilt for the item bound
                    // now, so a recycled row writes only into its current item.
                    val onConfirm = OptionSelectCallback(item,holder)
                    holder.rootView.setOnClickListener(OptionClickListener(item,context,onConfirm))
                }
            }

            is CustomInputViewHolder -> {
                if(item is CustomTextItem){
                    holder.titleView.text = App.application.getString(item.modNameResId)
                    val text = App.application.getString(item.hintStringResId)
                    holder.inputView.apply {
                        hint = text
                        // The word count row accepts digits only.
                        if(item.aiArticleOptionType == OptionType.WORD_COUNT){
                            inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        // Minimum lines are applied only when the item sets them.
                        item.minLines?.let { setMinLines(it) }
                        // countLimit is converted to Int. A non-null limit shows the counter and
                        // appends a LengthFilter to the filters the field already has. For
                        // example, 500 caps input at 500 characters, and the 0/500 written here is
                        // overwritten by refreshCount below.
                        val maxLength = item.countLimit?.toInt()
                        if(maxLength != null){
                            val countView = holder.countView
                            countView.visibility = View.VISIBLE
                            countView.text = "0/$maxLength"
                            val filter = InputFilter.LengthFilter(maxLength)
                            filters = filters.toMutableList().apply {
                                add(filter)
                            }.toTypedArray()
                        }
                        // Saved text is restored before this bind's watcher is added, so this
                        // watcher does not report the restore; an item with no saved text clears
                        // what an earlier bind left in the field.
                        removeTextChangedListener(holder.textWatcher)
                        setText(item.curString)
                        // Stores the restored text back into curString and sets the counter and
                        // the required marker to match it.
                        holder.refreshCount(item)
                        // The watcher is kept on the holder so the next bind can detach it before
                        // restoring text.
                        holder.textWatcher = TextInputWatcher(this, holder, item)
                        addTextChangedListener(holder.textWatcher)
                    }
                }

            }
            is ModelViewHolder -> {
                if(item is ModelItem){
                    holder.titleView.text = App.application.getString(item.modNameResId)
                    val context = holder.rootView.context
                    // A model row with no choice gets a built-in ModelOption whose name and
                    // description come from string resources, with fixed remaining arguments.
                    item.curConfigOption = item.curConfigOption ?: ModelPicker.ModelOption(context.getString(R.string.model_deepseek_name)?:"DeepSeek",context.getString(R.string.model_deepseek_desc)?:"最大4000字", "deepseek-r1", R.drawable.ic_dp, 4000)
                    // The icon and name are copied from whichever option is now current, whether
                    // it is the default or a previous pick.
                    item.curConfigOption?.apply { holder.iconView.setImageResource(iconRes) }
                    item.curConfigOption?.name?.let {
                        holder.valueView.text = it
                    }
                    // As with select rows, the item is reported on every bind, including when the
                    // default was only just assigned.
                    holder.onChange(item)

                    // The listener captures this holder, so the picker's SelectionCallback updates
                    // this row's icon and text.
                    holder.rootView.setOnClickListener(ModelClickListener(context,item,holder))
                }
            }
        }
    }
}
