/*
 * Drives ModerationViewModel against the routes AiRoutes installs on StandInServer. It checks that
 * listed words block text, clean text passes, a signature mismatch ends in an error and blank text
 * is refused. Each test builds its view model through viewModel(), then calls check(), which waits
 * for the asynchronous result before the assertions read result and error.
 */
package app.viewmodel

import android.os.Looper
import app.core.AppComponent2
import com.draritia.genie.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AiRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    private fun viewModel(): ModerationViewModel {
        StandInServer.start(); AiRoutes.install()
        return ModerationViewModel(((RuntimeEnvironment.getApplication() as App).get() as AppComponent2).serviceRepoProvider.get())
    }

    /**
     * Polls up to 3000 times, about 30 s with the 10 ms sleeps, running the main looper's posted
     * tasks each time. It stops once loading is false (null does not count) or an error is set;
     * otherwise it returns without failing and leaves the outcome to the assertions.
     */
    private fun ModerationViewModel.check(text: String) {
        checkContent(text)
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loading.value == false || error.value != null) return
            Thread.sleep(10)
        }
    }

    @Test
    fun findsTheListedWordsAndPassesCleanText() {
        AiRoutes.sensitiveWords = listOf("赌博", "诈骗")
        val vm = viewModel()
        vm.check("远离赌博，警惕诈骗，好好学习")
        assertTrue(vm.result.value!!.isBlocked)
        assertEquals(listOf("赌博", "诈骗"), vm.result.value!!.sensitiveWords)
        vm.check("好好学习，天天向上")
        assertFalse(vm.result.value!!.isBlocked)
        assertEquals("pass", vm.result.value!!.suggestion)
    }

    /** Once the backend's secret is not the one the app signs with, it refuses the check, which ends in its error. */
    @Test
    fun aWronglySignedCheckIsRefused() {
        val vm = viewModel()
        vm.check("好好学习")
        assertEquals("pass", vm.result.value!!.suggestion)
        System.setProperty("sign.secret", "not the app's")
        try { vm.check("好好学习") } finally { System.clearProperty("sign.secret") }
        // The refused check leaves no result, so the earlier pass result is cleared rather than
        // kept.
        assertNull(vm.result.value)
        assertTrue(vm.error.value, vm.error.value!!.startsWith("检测失败"))
    }

    @Test
    fun emptyTextIsRefused() {
        val vm = viewModel()
        vm.check("  ")
        assertEquals("请输入要检测的内容", vm.error.value)
        assertNull(vm.result.value)
    }
}
