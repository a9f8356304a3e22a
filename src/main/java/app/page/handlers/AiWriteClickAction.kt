package app.page.handlers

import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import app.analytics.Reporter2
import app.json.SerializerUtils
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`

class AiWriteClickAction(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val function = AiFunction.AiWrite
                Reporter2.reportEventWithParam(
                    "home_page_click",
                    "function",
                    SerializerUtils.toFunctionName(function)
                )
                RouterActivity.Launcher.start((target as HomeFragment).requireContext(), function)
            }

            1 -> {
                return RoomConnectionManager.a(target as RoomConnectionManager, arg as SupportSQLiteDatabase?)
            }

            else -> {
                return `SequencesKt___SequencesKt$minus$2`.a(target as Array<Any?>, arg)
            }
        }
        return Unit
    }
}
