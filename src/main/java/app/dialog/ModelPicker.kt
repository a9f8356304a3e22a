/*
 * Shows a bottom-sheet list of model options and reports the chosen one through onConfirm. The
 * list is built once from AiWriteUiConfig with an icon picked per value, and selectedIndex, read
 * by the adapter and the confirm button, tracks the current row. Tapping a row moves the
 * highlight, then FragmentActionLambda kind 0 confirms that model and hides the sheet at once.
 * Callers construct it, optionally through ModelSelectorFactory, then call show.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.model.AiWriteUiConfig
import app.databinding.ModelSelectBinding
import com.draritia.genie.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ModelPicker(
    private val context: Context,
    val onConfirm: (ModelOption) -> Unit,
    private val onCancel: (() -> Unit)? = null
) {
    // 模型选项数据类
    data class ModelOption(
        val name: String,
        val description: String,
        val value: String,
        val iconRes: Int,
        val maxTextCount: Int
    )


    // 获取模型选项
    val models: List<ModelOption> = AiWriteUiConfig
        .ModelConfig.ModelOptions.list(context).map { item ->
            val iconRes = when (item.value) {
                "doubao-seed-1-6" -> R.drawable.ic_db
                "qwen3-235b-a22b" -> R.drawable.ic_ty
                "deepseek-r1" -> R.drawable.ic_dp
                "ernie-4.5-8k-preview" -> R.drawable.ic_wx
                else -> R.drawable.ic_dp
            }
            // Any value not listed reuses the icon of the third listed value, so new models from
            // the config still get an icon.
            ModelOption(
                item.name,
                item.description,
                item.value,
                iconRes,
                item.maxTextCount
            )
        }


    // 默认选中 DeepSeek
    var selectedIndex = models.indexOfFirst {
        // indexOfFirst gives -1 when no model has that value, and coerceAtLeast turns it into 0,
        // selecting the first row instead.
        it.value == "deepseek-r1"
    }.coerceAtLeast(0)
    private val binding: ModelSelectBinding
    private val dialog: BottomSheetDialog
    /**
     * lateinit because it is created in init; ModelSelectorFactory reads it after construction to
     * refresh rows.
     */
    private lateinit var adapter: ModelAdapter

    private inner class ModelAdapter(
        private val items: List<ModelOption>,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ModelAdapter.ModelViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_model_option, parent, false)
            return ModelViewHolder(view)
        }

        override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
            val item = items[position]
            // The highlight is recomputed from the outer selectedIndex on every bind, so recycled
            // views show the right state.
            val isSelected = position == selectedIndex

            holder.nameView.text = item.name
            holder.descriptionView.text = item.description
            holder.iconView.setImageResource(item.iconRes)

            // 设置选中状态
            if (isSelected) {
                holder.itemView.setBackgroundResource(R.drawable.bg_model_selected)
                holder.nameView.setTextColor(0xFF4285F4.toInt())
                holder.descriptionView.setTextColor(0xFF4285F4.toInt())
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_model_normal)
                holder.nameView.setTextColor(0xFF333333.toInt())
                holder.descriptionView.setTextColor(0xFF666666.toInt())
            }

            holder.itemView.setOnClickListener {
                val previousIndex = selectedIndex
                selectedIndex = position
                // Both the old and the new row are rebound so exactly one keeps the selected
                // style; tapping the already selected row just refreshes it twice.
                notifyItemChanged(previousIndex)  // 刷新之前的选中项
                notifyItemChanged(selectedIndex)   // 刷新当前选中项
                onItemClick(position)
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iconView: ImageView = itemView.findViewById(R.id.iv_model_icon)
            val nameView: TextView = itemView.findViewById(R.id.tv_model_name)
            val descriptionView: TextView = itemView.findViewById(R.id.tv_model_description)
        }
    }

    init {
        // 加载布局并初始化视图绑定
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_model_select, null)
        binding = ModelSelectBinding.bind(view)

        // 创建BottomSheetDialog
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialog).apply {
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        // 禁止截屏和录屏
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // 设置适配器
        @Suppress("UNCHECKED_CAST")
        adapter =
            ModelAdapter(models, FragmentActionLambda(0, this) as (Int) -> Unit)
        // The adapter above passes row clicks to FragmentActionLambda kind 0, which casts the
        // index to Int, sets selectedIndex, calls onConfirm with that model and then calls hide.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            // this@ModelPicker is needed because inside apply the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@ModelPicker.adapter
        }

        // 设置关闭按钮点击事件
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // 设置确认按钮点击事件
        binding.btnConfirm.setOnClickListener {
            onConfirm(models[selectedIndex])
            dialog.dismiss()
        }

        // 设置取消回调
        dialog.setOnCancelListener {
            // Fires only on back press or an outside touch; dismiss from the close button, confirm
            // or hide does not call it.
            onCancel?.invoke()
        }
    }

    fun hide() {
        // The isShowing checks make repeated hide or show calls do nothing.
        dialog.takeIf { it.isShowing }?.dismiss()
    }

    fun show() {
        dialog.takeIf { !it.isShowing }?.show()
    }

    // 提供更灵活的创建方式
    object ModelSelectorFactory {
        fun create(
            context: Context,
            onConfirm: (ModelOption) -> Unit,
            initialSelection: String? = null
        ): ModelPicker {
            val selector = ModelPicker(context, onConfirm)

            // 支持初始选择
            initialSelection?.let { selection ->
                val index = selector.models.indexOfFirst {
                    it.value == selection
                }

                // An unmatched initialSelection keeps the default index chosen at construction.
                if (index >= 0) {
                    selector.selectedIndex = index
                    // Rebinds every row so the highlight moves; the constructor has already
                    // created the adapter, so the lateinit is set here.
                    selector.adapter.notifyDataSetChanged()
                }
            }

            return selector
        }
    }
}
