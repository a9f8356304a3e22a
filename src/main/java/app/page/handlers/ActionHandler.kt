/*
 * Acts as a one-argument callback chosen by kind: any kind other than 0 treats the argument as an
 * essay type option and shows its value in a short toast on the debug activity.
 */
package app.page.handlers

import android.widget.Toast
import app.dialog.EssayTypeConfigDialog
import com.draritia.genie.presentation.page.DebugActivity

class ActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 (the writing page's advanced settings) is in ActionHandlerKinds.
        0 -> throw IllegalArgumentException("kind $kind")
        else -> {
            val option = p1 as EssayTypeConfigDialog.EssayTypeOption
            val debug = target as DebugActivity
            Toast.makeText(
                debug,
                "Essay Type: ${option.value}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
