/*
 * Makes every choice through ArticleConfigViewModel, then loads a second AppStateHolder from the
 * same Application to show the choices were stored and not only held in memory.
 */
package app.viewmodel

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.repository.AppStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleConfigTest {

    @Test
    fun choicesAreKeptAndReloaded() {
        val app: Application = RuntimeEnvironment.getApplication()
        val vm = ArticleConfigViewModel(AppStateHolder().apply { load(app) }, app)
        assertEquals("deepseek-r1", vm.configRepository.currentConfig().model.value)
        vm.selectModel("qwen3-235b-a22b")
        vm.selectStyle("幽默")
        vm.selectWordCount("888")
        vm.setTarget("学生", "书信", "第一人称")

        val reloaded = AppStateHolder().apply { load(app) }.currentConfig()
        assertEquals("qwen3-235b-a22b", reloaded.model.value)
        // The test never sets a temperature; it is expected to follow from the chosen model, at
        // 0.6.
        assertEquals(0.6, reloaded.model.temperature, 0.0)
        assertEquals("幽默", reloaded.style.value)
        assertEquals("888", reloaded.wordCount.value)
        // The summary joins audience, genre and person with " · ".
        assertEquals("学生 · 书信 · 第一人称", vm.getSettingSummary())
        assertTrue(vm.isConfigComplete())
    }
}
