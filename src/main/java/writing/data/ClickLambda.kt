/*
 * A one-argument function whose work is chosen by kind. Kind 0 treats the argument as an open
 * SQLite connection and the target as a user id. It returns that user's writing records, newest
 * first, as TopicRecord objects; WritingRecordDao.getRecordsByUser runs it through Room's
 * performSuspending. The fallback kind ignores the argument, reports a home-page click for the
 * summary function and opens RouterActivity from a HomeFragment target.
 */
package writing.data

import androidx.sqlite.SQLiteConnection
import app.db.entity.TopicRecord
import app.analytics.Reporter2
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity
import kotlin.Unit

/**
 * 根据用户ID查询写作记录，以及若干点击回调
 */
class ClickLambda(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = arg as SQLiteConnection
                // Only id, topic and time are selected, so content is never loaded here.
                val _stmt = _connection.prepare("select id, topic, time from writing_records where user_id = ?  order by time desc")
                try {
                    val _bindIndex: Int = 1
                    _stmt.bindText(_bindIndex, target as String)
                    val _result: MutableList<TopicRecord?> = ArrayList<TopicRecord?>()
                    // step() returns false when rows run out, so a user with no records gets an
                    // empty list, not null.
                    while (_stmt.step()) {
                        val _tmp: TopicRecord?
                        val _tmpid: Long
                        // id is read without a null check, while topic and time may be NULL and
                        // become Kotlin null.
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
                    // Closing in finally releases the statement even if binding or reading throws.
                    _stmt.close()
                }
            }

            // Kinds 1 (ui.widget.ActionHandler), 2 (an older writing-page option picker) and 3 (DebugEntries) are in ClickLambdaKinds.
            1, 2, 3 -> throw IllegalArgumentException("kind $kind")

            else -> {
                val aiFunction = AiFunction.AiProcess.Summary
                // The event is sent before navigation, so it is reported even if requireContext
                // then throws.
                Reporter2.reportEventWithParam("home_page_click", "function", aiFunction.toFunctionName())
                val context = (target as HomeFragment).requireContext()
                RouterActivity.Launcher.start(context, aiFunction)
                // Returns Unit because the click caller expects no value.
                return Unit
            }
        }
    }
}
