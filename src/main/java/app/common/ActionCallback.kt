package app.common

import android.widget.Toast
import app.dialog.ModelPicker
import com.draritia.genie.presentation.page.DebugActivity

/** Kind 3 shows the picked model on the debug page. */
class ActionCallback(private val kind: Int, private val target: Any) : (ModelPicker.ModelOption) -> Unit {
    /**
     * The target must be a DebugActivity, or the cast throws ClassCastException before any toast
     * is shown.
     */
    override fun invoke(option: ModelPicker.ModelOption) {
        Toast.makeText(target as DebugActivity, "Model: ${option.value}", Toast.LENGTH_SHORT).show()
    }
}
