package app.page.handlers

import android.view.View
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.google.android.material.search.SearchView

class ClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 pastes clipboard text into the optimize editor; every other type is treated
            // as the search action.
            0 -> { // 粘贴
                target as AiOptimizeFragment
                TextInputUtils.pasteFromClipboard(target.requireContext(), target.mBinding.editText)
            }

            else -> { // 搜索
                // The target must be a SearchView, otherwise the cast throws.
                SearchView.j(target as SearchView, view)
            }
        }
    }
}
