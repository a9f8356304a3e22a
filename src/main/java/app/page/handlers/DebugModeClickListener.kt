/*
 * Saves the mode picked from a debug dialog into the activity config, confirms it with a toast,
 * then dismisses the dialog.
 */
package app.page.handlers

import android.content.DialogInterface
import android.widget.Toast
import com.draritia.genie.presentation.page.DebugActivity

class DebugModeClickListener(
    private val activity: DebugActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Item index 1 selects speed, and any other index, including 0, selects long-form.
        val mode = if (which == 1) "speed" else "long-form"
        activity.config.putString("k_a_s_r_m", mode)
        Toast.makeText(activity, "已设置为：${if (which == 1) "快速模式" else "长文本模式"}", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}
