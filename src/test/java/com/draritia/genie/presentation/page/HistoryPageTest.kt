/*
 * Opens the writing tool as a VIP and opens its history from the top bar's right button, where the
 * empty group first shows and the list is hidden. It then saves three records straight through
 * saveWritingRecordCoroutine, one under another user id. After leaving and reopening history, only
 * the current user's two records are listed, newest first. Tapping the older one opens the result
 * page in history mode with its full text.
 */
package com.draritia.genie.presentation.page

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.WritingRecord
import app.session.UserStore
import app.viewmodel.saveWritingRecordCoroutine
import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.presentation.page.WritingTesting.openAsVip
import com.draritia.genie.presentation.page.WritingTesting.page
import com.draritia.genie.presentation.page.WritingTesting.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 1 of issue 6: a tool's history button lists the user's saved results newest first; a tap reopens one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HistoryPageTest {
    @Test
    fun historyButtonListsSavedResultsAndReopensOne() {
        val activity = openAsVip(AiFunction.AiWrite)
        fun openHistory(): HistoryFragment {
            // The sleep spaces this tap from the previous one, so the 300 ms guard does not drop
            // it.
            Thread.sleep(310) // the top bar drops taps closer than 300 ms
            activity.findViewById<View>(R.id.tv_right).performClick()
            waitFor { activity.page<Fragment>() is HistoryFragment }
            return activity.page()
        }
        var history = openHistory()
        waitFor { history.binding.groupEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.listView.visibility)
        // The record's userId is the logged-in user's paymentThirdPlatformUserId, and createdAt
        // sets its place in the newest-first order.
        fun rec(text: String, t: Long) = WritingRecord().apply { userId = UserStore.getUser()!!.paymentThirdPlatformUserId; content = text; createdAt = t }
        runBlocking {
            saveWritingRecordCoroutine(rec("an older essay about the sea and the wind", 1000), "t", history.viewModel)
            saveWritingRecordCoroutine(rec("the newest one", 3000), "t", history.viewModel)
            saveWritingRecordCoroutine(rec("another user's", 2000).apply { userId = "someone" }, "t", history.viewModel)
        }
        // Leaving and opening history again makes a fresh HistoryFragment load the saved records.
        history.binding.topBar.findViewById<View>(R.id.tv_left).performClick()
        waitFor { activity.page<Fragment>() is AIWriteFragment }
        history = openHistory()
        val list = history.binding.listView
        waitFor { list.visibility == View.VISIBLE && list.childCount == 2 }
        // The row shows a shortened text. For the older record, the expected text is its first 20
        // characters, while the result page below shows the whole sentence.
        assertEquals(listOf("the newest one", "an older essay about"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString() })
        list.getChildAt(1).performClick()
        waitFor { activity.page<Fragment>() is ResultFragment }
        val result = activity.page<ResultFragment>()
        // enterType "history" marks a result reopened from the list rather than generated.
        assertEquals("history", result.enterType)
        assertEquals("an older essay about the sea and the wind", result.binding.resultText.text.toString())
    }
}
