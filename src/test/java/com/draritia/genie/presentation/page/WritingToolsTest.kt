package com.draritia.genie.presentation.page

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ai.model.AiWriteUiConfig
import app.analytics.ShadowMobclickAgent
import app.chat.ActionFunction
import app.dialog.AiPromptDialog
import app.dialog.ClearContentDialog
import app.event.OptionListAdapter
import app.repository.AppStateHolder
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.HOME
import com.draritia.genie.R
import com.draritia.genie.launch
import com.draritia.genie.startClass
import com.draritia.genie.App
import com.draritia.genie.presentation.page.WritingTesting.openAsVip
import com.draritia.genie.presentation.page.WritingTesting.page
import com.draritia.genie.presentation.page.WritingTesting.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import login.LoginTesting
import standin.AiRoutes
import standin.LoginRoutes
import java.util.concurrent.CountDownLatch
import standin.StandInServer

/** The writing tools, from their page behind the VIP gate to the streamed result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WritingToolsTest {

    @Test
    fun freeWriteStreamsTheRequirementWithItsSettings() {
        val activity = openAsVip(AiFunction.AiWrite)
        val write = activity.page<AIWriteFragment>()
        write.binding.inputEditor.setText("写一篇春天的短文")
        write.binding.titleText.performClick()
        waitFor { activity.page<Fragment>() is ResultFragment }
        val result = activity.page<ResultFragment>()
        waitFor { result.binding.saveLabel.isEnabled }
        // last() takes the newest request; startWriting cleared the list, so only this run's
        // requests are there.
        val sent = AiRoutes.received.last()
        assertEquals("AI_CREATION_MASTER", sent.get("businessCode").asString)
        assertEquals("写一篇春天的短文", sent.get("content").asString)
        val options = sent.getAsJsonObject("inputParams").entrySet()
        // This keeps the loop below from passing trivially on an empty set of options.
        assertTrue(options.isNotEmpty())
        val shown = result.binding.resultText.text.toString()
        assertTrue(shown, shown.startsWith("写一篇春天的短文"))
        // Each option must appear in the shown text as key=value, for example wordCount=300 in the
        // template test.
        for ((k, v) in options) assertTrue(shown, shown.contains("$k=${v.asString}"))
        result.binding.reportButton.performClick()
        assertEquals(activity.getString(R.string.toast_report), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun generateLoggedOutOpensTheLoginThenTheGateGivesOneFreeUseThenThePurchasePage() {
        // openTool is used without openAsVip, so the user starts logged out and without VIP.
        val activity = WritingTesting.openTool(WritingTesting.startWriting(), AiFunction.AiWrite)
        fun generate(text: String) {
            Thread.sleep(310) // the button drops taps closer than 300 ms
            activity.page<AIWriteFragment>().binding.inputEditor.setText(text)
            activity.page<AIWriteFragment>().binding.titleText.performClick()
        }
        generate("写一首小诗")
        // After this one-key login, exactly one login is recorded, in the form "7:" followed by
        // the phone.
        LoginTesting.answerOneKeyPage() // the one-key page that generate opened
        assertEquals(listOf("7:${LoginTesting.PHONE}"), LoginRoutes.logins)
        // streamed waits for the first, free request to finish on the result page.
        val (sent, _) = activity.streamed() // not VIP: the first use is free
        assertEquals("写一首小诗", sent.get("content").asString)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.page<Fragment>() is AIWriteFragment }
        generate("再写一首")
        // The second request is gated: the purchase activity starts, and the request count stays
        // at 1.
        assertEquals("com.common.pay.ui.SubMultiProductsActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(1, AiRoutes.received.size)
    }

    @Test
    fun resultPageAsksBeforeLeavingAStreamRetriesCopiesAndSavesToHistory() {
        val activity = openAsVip(AiFunction.AiWrite)
        fun generate() {
            Thread.sleep(310)
            activity.page<AIWriteFragment>().binding.inputEditor.setText("写一段关于海的话")
            activity.page<AIWriteFragment>().binding.titleText.performClick()
            waitFor { activity.page<Fragment>() is ResultFragment }
        }
        val stream = "POST /api/api/v1/ai/chat/response"
        val release = CountDownLatch(1)
        // The handler blocks on the latch, so the result page is still streaming when back is
        // pressed. countDown below frees the server thread only after the page has left.
        StandInServer.route(stream) { release.await(); it.send(503, "") } // the server holds the answer
        generate()
        activity.onBackPressedDispatcher.onBackPressed()
        // Pressing back mid-stream opens a ClearContentDialog asking the user to confirm before
        // leaving.
        val ask = ShadowDialog.getLatestDialog() as ClearContentDialog
        assertEquals(activity.getString(R.string.dialog_clear_generating_text), ask.binding.tvMessage.text.toString())
        ask.binding.btnConfirm.performClick()
        waitFor { activity.page<Fragment>() is AIWriteFragment }
        release.countDown()

        // The route now answers 503 at once, so the result page fails and shows its retry button.
        StandInServer.route(stream) { it.send(503, "") } // the server fails once
        generate()
        val result = activity.page<ResultFragment>()
        waitFor { result.binding.retryButton.isShown }
        // install() restores the normal AI route, so the retry streams a real answer.
        AiRoutes.install()
        result.binding.retryButton.performClick() // retry
        // Done means save enabled and the retry button hidden again.
        waitFor { result.binding.saveLabel.isEnabled && !result.binding.retryButton.isShown }
        val shown = result.binding.resultText.text.toString()
        assertTrue(shown, shown.startsWith("写一段关于海的话"))
        result.binding.copyLabel.performClick() // copy
        // The copied clip must equal the shown text exactly.
        assertEquals(shown, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        result.binding.saveLabel.performClick() // save
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.page<Fragment>() is AIWriteFragment }
        Thread.sleep(310) // the top bar drops taps closer than 300 ms
        activity.findViewById<android.view.View>(R.id.tv_right).performClick()
        waitFor { activity.page<Fragment>() is HistoryFragment }
        val list = activity.page<HistoryFragment>().binding.listView
        // The one saved result is expected as the only row in history.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor { activity.page<Fragment>() is ResultFragment }
        assertEquals(shown, activity.page<ResultFragment>().binding.resultText.text.toString())
    }

    @Test
    fun writingPageFillsItsRequirementFromExamplesAndThePromptDialog() {
        val write = openAsVip(AiFunction.AiWrite).page<AIWriteFragment>()
        val input = write.binding.inputEditor
        write.binding.descriptionText.performClick()
        // With the editor empty, this tap only gives the nothing-to-clear toast.
        assertEquals(write.getString(R.string.toast_no_content_to_clear), ShadowToast.getTextOfLatestToast())
        write.binding.cardFirst.performClick()
        // Each example card replaces the editor's text with its own text.
        assertEquals(write.binding.hintLabel.text.toString(), input.text.toString())
        write.binding.cardSecond.performClick()
        assertEquals(write.binding.captionText.text.toString(), input.text.toString())
        // Calling ActionFunction(1, write) directly opens the prompt dialog.
        ActionFunction(1, write)()
        val prompt = ShadowDialog.getLatestDialog() as AiPromptDialog
        prompt.binding.btnConfirm.performClick()
        // Confirming with empty fields leaves the dialog open.
        assertTrue(prompt.isShowing)
        prompt.binding.etIdentity.setText(" 老师 ")
        prompt.binding.etDetails.setText("写评语")
        prompt.binding.btnConfirm.performClick()
        assertFalse(prompt.isShowing)
        // The identity is trimmed and joined to the details: " 老师 " plus "写评语" gives "老师写评语".
        assertEquals("老师写评语", input.text.toString())
    }

    /** The user opens the writing page's advanced settings with a stored audience, genre and person from another locale: the sheet shows and keeps the defaults. */
    @Test
    fun advancedSettingsOpenWithTheDefaultsWhenTheStoredValuesAreNotOptions() {
        val home = WritingTesting.startWriting()
        // Advanced values that are not among the options are stored before the tool opens, so the
        // page reads them when it loads.
        AppStateHolder().apply { load(home) }.run { updateConfig(currentConfig().copy(advanced = AiWriteUiConfig.AdvancedConfig("Student", "Essay", "First person"))) }
        val write = WritingTesting.openTool(home, AiFunction.AiWrite).page<AIWriteFragment>()
        write.binding.settingFirst.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // Confirming the sheet unchanged gives the default summary, showing the stored values were
        // not taken as choices.
        assertEquals("默认设置", write.viewModel.getSettingSummary())
    }

    /** The user types a long number starting with 0 into a template's word-count field: the zero goes and the page stays. */
    @Test
    fun templateWordCountDropsTheLeadingZeroOfALongNumber() {
        // This test needs no login or VIP; opening the page is enough.
        val page = WritingTesting.openTool(WritingTesting.startWriting(), AiFunction.AiArticle.ShortVideoCopyWriting).page<AiArticleFragment>()
        val rows = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.editModRecyclerView)
        rows.measure(1080, 5000); rows.layout(0, 0, 1080, 5000)
        // Position 2 is the word-count row, the same row the template test below fills with 300.
        val count = (rows.findViewHolderForAdapterPosition(2) as OptionListAdapter.CustomInputViewHolder).inputView
        count.setText("012345678901")
        // The 12-character "012345678901" becomes the 11-character "12345678901": only the leading
        // zero is dropped.
        assertEquals("12345678901", count.text.toString())
    }

    /** Opens the result page and waits for the stream to end; returns what the server got and what shows. */
    private fun FragmentActivity.streamed(): Pair<com.google.gson.JsonObject, String> {
        waitFor { page<Fragment>() is ResultFragment }
        val result = page<ResultFragment>()
        // An enabled save label is the sign that the stream has ended.
        waitFor { result.binding.saveLabel.isEnabled }
        return AiRoutes.received.last() to result.binding.resultText.text.toString()
    }

    @Test
    fun templateArticleSendsItsCodeAndOptionsAndRefusesAMissingRequiredOne() {
        val activity = openAsVip(AiFunction.AiArticle.ShortVideoCopyWriting)
        val rows = activity.page<AiArticleFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.editModRecyclerView)
        rows.measure(1080, 5000); rows.layout(0, 0, 1080, 5000)
        fun row(i: Int) = (rows.findViewHolderForAdapterPosition(i) as OptionListAdapter.CustomInputViewHolder).inputView
        row(1).setText("夏日防晒霜")
        activity.page<AiArticleFragment>().requireView().findViewById<android.view.View>(R.id.confirmBtn).performClick()
        // With only row 1 filled, the missing word count is refused with a toast and nothing is
        // sent.
        assertEquals(activity.getString(R.string.optimize_empty_word_count), ShadowToast.getTextOfLatestToast())
        assertTrue(AiRoutes.received.isEmpty())
        row(2).setText("300")
        // Without this pause, the second tap on confirm would be dropped.
        Thread.sleep(300) // the button ignores a second tap within 300 ms
        activity.page<AiArticleFragment>().requireView().findViewById<android.view.View>(R.id.confirmBtn).performClick()
        val (sent, shown) = activity.streamed()
        assertEquals("SHORT_VIDEO_COPY", sent.get("businessCode").asString)
        assertEquals("夏日防晒霜", sent.get("content").asString)
        val options = sent.getAsJsonObject("inputParams")
        // The word count travels as the string "300" inside inputParams.
        assertEquals("300", options.get("wordCount").asString)
        assertTrue(options.has("style"))
        assertTrue(shown, shown.startsWith("夏日防晒霜") && shown.contains("wordCount=300"))
    }

    @Test
    fun optimiseSendsTheModeWithCopyOptimization() {
        val activity = openAsVip(AiFunction.AiOptimize.Polish)
        val page = activity.page<AiOptimizeFragment>()
        page.mBinding.editText.setText("天气很好我们去公园")
        page.mBinding.confirmBtn.performClick()
        val (sent, shown) = activity.streamed()
        assertEquals("COPY_OPTIMIZATION", sent.get("businessCode").asString)
        val options = sent.getAsJsonObject("inputParams")
        assertEquals("润色", options.get("optimizationMode").asString)
        // Polish sends strength and style but no wordCount.
        assertTrue(options.has("strength") && options.has("style") && !options.has("wordCount"))
        assertTrue(shown, shown.startsWith("天气很好我们去公园"))
    }

    @Test
    fun textProcessingSendsItsBusinessCode() {
        val activity = openAsVip(AiFunction.AiProcess.Proofread)
        val page = activity.page<AITextProcessFragment>()
        page.mBinding.editText.setText("今天天汽很好")
        page.mBinding.generateButton.performClick()
        val (sent, shown) = activity.streamed()
        assertEquals("TEXT_PROOFREADING", sent.get("businessCode").asString)
        assertTrue(shown, shown.startsWith("今天天汽很好"))
    }

    @Test
    fun sensitiveWordsAreHighlightedCleanTextPassesEmptyIsRefused() {
        AiRoutes.sensitiveWords = listOf("赌博")
        val activity = openAsVip(AiFunction.SensitiveWord)
        val page = activity.page<SensitiveWordDetectionFragment>()
        page.binding.inputEdit.setText("远离赌博，好好学习")
        page.binding.startButton.performClick()
        waitFor { page.binding.resultFooter.isShown }
        val text = page.binding.inputEdit.text as Spanned
        // This collects the text under each color span; exactly one span, over the flagged word,
        // is expected.
        val marked = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("赌博"), marked)
        page.binding.inputEdit.setText("好好学习")
        page.binding.restartButton.performClick()
        // The clean-text check answers asynchronously, so the test waits for its toast.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_no_sensitive_words) }
        // Resetting the toasts makes the next assertion see only the toast that follows.
        ShadowToast.reset()
        page.binding.inputEdit.setText("  ")
        page.binding.restartButton.performClick()
        // The blank refusal comes right away, without waiting.
        assertEquals(activity.getString(R.string.toast_input_article_requirement), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeTilesOpenTheirTools() {
        // startClass runs first, so the test is skipped through its assumption before any server
        // or SDK starts when HOME is absent.
        startClass(HOME); StandInServer.start(); AppSdkInitializer.instance.init()
        val home = launch(HOME) as FragmentActivity
        val grid = (home.supportFragmentManager.findFragmentByTag("f0") as HomeFragment).binding!!
        val tiles = listOf(grid.llAiWrite to AiFunction.AiWrite, grid.llAiRewrite to AiFunction.AiOptimize.PseudoOriginal,
            grid.llSummary to AiFunction.AiProcess.Summary, grid.llTextCheck to AiFunction.AiProcess.Proofread,
            grid.llAudio to AiFunction.AiExtractor.VideoLink, grid.llSensitive to AiFunction.SensitiveWord, grid.llRemoveAi to AiFunction.AiProcess.RemoveAiFlavor)
        // A tall layout binds every hot-tool cell, so each holder exists.
        grid.rvHotTools.measure(1080, 5000); grid.rvHotTools.layout(0, 0, 1080, 5000)
        val cells = (0 until grid.rvHotTools.adapter!!.itemCount).map { grid.rvHotTools.findViewHolderForAdapterPosition(it)!!.itemView }
        // The 16 hot-tool cells are expected in this order. zip pairs cells with tools and stops
        // at the shorter list.
        val tools = listOf(AiFunction.AiOptimize.Continuation, AiFunction.AiOptimize.Abbreviation, AiFunction.AiOptimize.Expansion,
            AiFunction.AiOptimize.Polish) + listOf(AiFunction.AiArticle.Essay, AiFunction.AiArticle.Novel, AiFunction.AiArticle.Media,
            AiFunction.AiArticle.ShortVideo, AiFunction.AiArticle.ShortVideoTopic, AiFunction.AiArticle.ShortVideoCopyWriting,
            AiFunction.AiArticle.DouYinGoodsTopic, AiFunction.AiArticle.WorkReport, AiFunction.AiArticle.SpeechScript,
            AiFunction.AiArticle.ThesisChooseTopic, AiFunction.AiArticle.ThesisStartTopic, AiFunction.AiArticle.ThesisOutline)
        // The events are cleared so that only this loop's clicks are counted.
        ShadowMobclickAgent.events.clear()
        for ((tile, function) in tiles + cells.zip(tools)) {
            tile.performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(RouterActivity::class.java.name, started.component!!.className)
            assertEquals(function, started.getParcelableExtra<AiFunction>("function"))
        }
        // One home_page_click per tap is expected: 7 tiles plus 16 tools gives 23.
        assertEquals(tiles.size + tools.size, ShadowMobclickAgent.events.count { it.first == "home_page_click" })
    }
}
