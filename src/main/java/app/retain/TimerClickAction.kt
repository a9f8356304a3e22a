package app.retain

import app.dialog.ReportTypeConfigDialog
import app.page.handlers.ReportActionHandler
import com.draritia.genie.presentation.page.DebugActivity

/** Opens the report-type dialog, whose pick ReportActionHandler kind 1 shows. */
class TimerClickAction(private val activity: DebugActivity) {
    fun handle() {
        // A new ReportActionHandler is built on each call, and its invoke receives the pick.
        ReportTypeConfigDialog.Factory(activity, ReportActionHandler(1, activity)::invoke).show()
    }
}
