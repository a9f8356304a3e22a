package app.widget

import android.widget.Toast
import app.dialog.LanguagePicker
import com.draritia.genie.presentation.page.DebugActivity

/** Kind 1 shows the picked language on the debug page. */
class WidgetCallback(private val kind: Int, private val target: Any) : (LanguagePicker.LanguageOption) -> Unit {
    override fun invoke(option: LanguagePicker.LanguageOption) {
        // target must be a DebugActivity, or this cast throws ClassCastException.
        Toast.makeText(target as DebugActivity, "Language: ${option.value}", Toast.LENGTH_SHORT).show()
    }
}
