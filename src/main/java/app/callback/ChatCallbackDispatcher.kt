package app.callback

import android.widget.Toast
import com.draritia.genie.presentation.page.AboutActivity
import com.draritia.genie.presentation.page.DebugActivity
import com.base.subscribe.PaySdkManager
import app.dialog.IntensityConfigDialog

/**
 * One function object serving several callbacks; kind picks the branch and target is cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException.
 */
class ChatCallbackDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any?
{

    override operator fun invoke(arg: Any?): Any?
    {
        if (kind == 1)
        {
            // Clear the test VIP state from the about page
            val dialog = arg as android.app.Dialog
            PaySdkManager.clearTestVip(ConfirmCallback(1, target as AboutActivity))
            // Returns false rather than Unit for this callback.
            return false
        }
        if (kind == 2)
        {
            // Show the picked intensity on the debug page
            val option = arg as IntensityConfigDialog.IntensityOption
            Toast.makeText(target as DebugActivity, "Intensity: ${option.value}", Toast.LENGTH_SHORT).show()
            return Unit
        }
        // Kind 0 (the chat choice record) and the rest (NavControllerImpl.a) are in ChatCallbackDispatcherKinds.
        throw IllegalArgumentException("kind $kind")
    }
}
