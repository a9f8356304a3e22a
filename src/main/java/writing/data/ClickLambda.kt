package writing.data

import android.widget.Toast
import androidx.sqlite.SQLiteConnection
import app.db.entity.TopicRecord
import analytics.EventTracker
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import tracking.FunctionNames
import ui.component.DebugEntries
import ui.component.OptionPickerDialog
import ui.component.SelectionLambda
import ui.widget.ActionHandler
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * 根据用户ID查询写作记录，以及若干点击回调
 */
class ClickLambda(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {

    /**
     * kind picks both the action and how target and arg are cast; kind 0 returns a list, every
     * other kind returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = arg as SQLiteConnection
                // Newest first by time; the query gives no order among rows with equal time.
                val _stmt = _connection.prepare("select id, topic, time from writing_records where user_id = ?  order by time desc")
                try {
                    val _bindIndex: Int = 1
                    // target must be the user id string here; the single placeholder is bound at
                    // index 1.
                    _stmt.bindText(_bindIndex, target as String)
                    val _result: MutableList<TopicRecord?> = ArrayList<TopicRecord?>()
                    // No matching rows yields an empty list, not an error.
                    while (_stmt.step()) {
                        val _tmp: TopicRecord?
                        val _tmpid: Long
                        _tmpid = _stmt.getLong(0)
                        val _tmptopic: String?
                        if (_stmt.isNull(1)) {
                            _tmptopic = null
                        } else {
                            _tmptopic = _stmt.getText(1)
                        }
                        val _tmptime: Long?
                        if (_stmt.isNull(2)) {
                            _tmptime = null
                        } else {
                            _tmptime = _stmt.getLong(2)
                        }
                        _tmp = TopicRecord().apply {
                            id = _tmpid
                            topic = _tmptopic
                            time = _tmptime
                        }
                        _result.add(_tmp)
                    }
                    return _result
                } finally {
                    // Closed in finally so the statement is released even if binding or reading
                    // throws.
                    _stmt.close()
                }
            }

            1 -> {
                (target as ActionHandler).performAction()
                return Unit
            }

            2 -> {
                val fragment = target as AIWriteFragment
                // The saved value is recorded before the picker opens, so it can be compared with
                // the value chosen later.
                fragment.previousValue = fragment.viewModel.optionState.current().option.savedValue
                val context = fragment.requireContext()
                OptionPickerDialog.newInstance(
                    context,
                    SelectionLambda(1, fragment),
                    fragment.viewModel.optionState.current().option.selectedValue
                ).show()
                return Unit
            }

            3 -> {
                val entry = arg as DebugEntries.Entry
                val s = "type: " + entry.type
                Toast.makeText(target as DebugActivity, s, Toast.LENGTH_SHORT).show()
                return Unit
            }

            else -> {
                // The function is always Summary here; the same value is both logged and passed to
                // the router.
                val aiFunction = AiFunction.AiProcess.Summary
                EventTracker.logEvent("home_page_click", "function", FunctionNames.nameOf(aiFunction))
                val context = (target as HomeFragment).requireContext()
                RouterActivity.Launcher.start(context, aiFunction)
                return Unit
            }
        }
    }
}
