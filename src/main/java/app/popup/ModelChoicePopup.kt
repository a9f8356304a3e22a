/*
 * Builds a popup that lists the given AI models in a RecyclerView and scrolls to the current
 * selection. Selections flow from ModelAdapter through ModelSelectListener to itemListener.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding2.CardRecyclerBinding
import app.layout.DimenUtils
import com.solrodor.kmzs.bean.AiModelBean

class ModelChoicePopup(
    context: Context,
    aiModelBeans: java.util.ArrayList<AiModelBean>,
    selectModel: AiModelBean,
    val itemListener: (AiModelBean, Boolean) -> Unit
) : PopupWindow(context) {

    lateinit var models: List<AiModelBean>

    init {
        // ViewBinding声明
        val binding: CardRecyclerBinding = CardRecyclerBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        contentView = binding.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = DimenUtils.dpToPx(12).toFloat()
        setBackgroundDrawable(null)
        isFocusable = true
        isOutsideTouchable = true

        // indexOf returns -1 when selectModel is not in the list, and that value goes straight to
        // scrollToPosition.
        val selectIndex = aiModelBeans.indexOf(selectModel)
        // The adapter keeps its own selection field, and ModelSelectListener forwards its
        // callbacks to this popup's itemListener.
        val adapter = ModelAdapter(aiModelBeans, selectModel, ModelSelectListener(this))
        binding.rvModel.adapter = adapter
        binding.rvModel.scrollToPosition(selectIndex)
    }

}
