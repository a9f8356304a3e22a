package app.chat.main

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.page.handlers.DebugModeClickListener
import com.draritia.genie.presentation.page.DebugActivity
import kotlinx.coroutines.launch

// Shared lambda class; [kind] selects which behaviour runs on [target].
class ChoiceAndSensitiveWordHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The Int argument is ignored; any editor action on the search box just submits the
            // search in the activity scope.
            p1 as Int?
            val host = target as MainChatView
            host.activity.lifecycleScope.launch { host.submitSearch() }
            Unit
        }
        1 -> {
            p1 as View
            val modes = arrayOf("长文本模式（long-form）", "快速模式（speed）")
            val debugActivity = target as DebugActivity
            val config = debugActivity.config
            // The stored mode defaults to "long-form", and any value other than "speed" selects
            // index 0.
            val currentMode = config.sharedPreferences.getString("k_a_s_r_m", "long-form")
            val selectedIndex = if (currentMode == "speed") 1 else 0
            AlertDialog.Builder(debugActivity)
                .setTitle("选择音频转文字模式")
                .setSingleChoiceItems(modes, selectedIndex, DebugModeClickListener(debugActivity))
                .setNegativeButton("取消", null)
                .show()
            Unit
        }
        // The last kind (the detection page's result, which stands at SensitiveWordDetectionFragment) is in ChoiceAndSensitiveWordHandlerKinds.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
