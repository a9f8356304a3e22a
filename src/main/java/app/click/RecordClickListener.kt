package app.click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.ChatDbTestRoutine
import app.chat.ChatFragment
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.ui.SubRecordActivity
import coroutines.CoroutineLauncher

/**
 * Each id expects its own target type; ids above 2 go to the product fragment handler.
 */
class RecordClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> SubRecordActivity.onBackClick(target as SubRecordActivity, v)
            1 -> {
                val fragment = target as ChatFragment
                // 3: context and start keep their defaults
                CoroutineLauncher.launch(
                    fragment.owner().lifecycleScope,
                    null,
                    null,
                    ChatDbTestRoutine(2, null),
                    3
                )
            }
            // Clears the link field by setting empty text rather than nulling it.
            2 -> (target as CopyWritingExtractorFragment).binding.etVideoLink.setText("")
            else -> MultProductFragment.onClick(target as MultProductFragment, v)
        }
    }
}
