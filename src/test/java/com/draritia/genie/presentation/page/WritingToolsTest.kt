package com.draritia.genie.presentation.page

import androidx.fragment.app.Fragment
import com.draritia.genie.App
import com.draritia.genie.presentation.page.WritingTesting.openAsVip
import com.draritia.genie.presentation.page.WritingTesting.page
import com.draritia.genie.presentation.page.WritingTesting.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.AiRoutes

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
        waitFor { result.binding.subtitleView.isEnabled }
        val sent = AiRoutes.received.last()
        assertEquals("AI_CREATION_MASTER", sent.get("businessCode").asString)
        assertEquals("写一篇春天的短文", sent.get("content").asString)
        val options = sent.getAsJsonObject("inputParams").entrySet()
        assertTrue(options.isNotEmpty())
        val shown = result.binding.footerFirst.text.toString()
        assertTrue(shown, shown.startsWith("写一篇春天的短文"))
        for ((k, v) in options) assertTrue(shown, shown.contains("$k=${v.asString}"))
    }

}
