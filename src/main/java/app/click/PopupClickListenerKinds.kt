package app.click

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.ChatFragment
import app.chat.SendPromptTask
import app.dialog.OptionPickerSheet
import com.callaren.phonelogin.login.HwLoginFrag
import com.tools.pay.ui.SubInfoActivity
import coroutines.CoroutineLauncher

/** Ids 0, 2, 3 and the rest of PopupClickListener, moved out: SubInfoActivity/HwLoginFrag set these clicks inline (no onActionClick/onLoginClick), id 2 needs coroutines.CoroutineLauncher (launch$default under another name) and SendPromptTask(kind, continuation), id 3 OptionPickerSheet.onCancel (it has a private onDismiss). */
class PopupClickListenerKinds(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Id 1 is not matched and falls to the login click with the other unmatched ids. Each
        // click on id 2 starts another independent coroutine.
        when (id) {
            0 -> SubInfoActivity.onActionClick(target as SubInfoActivity, v)
            // 3: context and start keep their defaults
            2 -> CoroutineLauncher.launch(
                (target as ChatFragment).owner().lifecycleScope,
                null,
                null,
                SendPromptTask(2, null),
                3
            )
            3 -> {
                val sheet = target as OptionPickerSheet
                // The dialog is dismissed before the cancel callback runs, and a null callback is
                // skipped.
                sheet.dialog.dismiss()
                sheet.onCancel?.invoke()
            }
            else -> HwLoginFrag.onLoginClick(target as HwLoginFrag, v)
        }
    }
}
