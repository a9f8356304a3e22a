package app.click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.ChatDbTestRoutine
import app.chat.ChatFragment
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.ui.SubRecordActivity
import coroutines.CoroutineLauncher

/** Ids 0, 1 and the rest of RecordClickListener, moved out: SubRecordActivity/MultProductFragment set these clicks inline (no onBackClick/onClick), id 1 needs coroutines.CoroutineLauncher (launch$default under another name) and ChatDbTestRoutine(kind, continuation). */
class RecordClickListenerKinds(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id other than 0 or 1 is taken as MultProductFragment's click.
        when (id) {
            0 -> SubRecordActivity.onBackClick(target as SubRecordActivity, v)
            1 -> {
                // Each click launches another run in the owner's lifecycle scope, even while an
                // earlier one is still going.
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
            else -> MultProductFragment.onClick(target as MultProductFragment, v)
        }
    }
}
