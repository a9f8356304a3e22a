package app.viewmodel

import android.os.Looper
import app.api.AiProcessTypes
import app.repository.ModerationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.AiRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    private fun viewModel(): ModerationViewModel {
        StandInServer.start(); AiRoutes.install()
        val api = Retrofit.Builder().baseUrl(System.getProperty("endpoint.backend") + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(AiProcessTypes::class.java)
        return ModerationViewModel(ModerationRepository(api))
    }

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

    @Test
    fun emptyTextIsRefused() {
        val vm = viewModel()
        vm.check("  ")
        assertEquals("请输入要检测的内容", vm.error.value)
        assertNull(vm.result.value)
    }
}
