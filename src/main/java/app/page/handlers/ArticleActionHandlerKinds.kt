package app.page.handlers

import android.widget.Toast
import app.dialog.LanguageList
import com.draritia.genie.presentation.page.DebugActivity
import kotlin.io.TextStreamsKt

/** Type 1 and the rest of ArticleActionHandler, moved out: app.dialog.LanguageList is missing, the rest calls kotlin.io.TextStreamsKt.a (R8 name). */
class ArticleActionHandlerKinds(val type: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (type) {
            1 -> {
                val item = arg as LanguageList.Item
                Toast.makeText(target as DebugActivity, "Language: " + item.language, Toast.LENGTH_SHORT).show()
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return TextStreamsKt.a(target as ArrayList<String>, arg as String)
            }
        }
    }
}
