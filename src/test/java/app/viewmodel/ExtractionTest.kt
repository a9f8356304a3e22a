/*
 * Runs TranscribeViewModel, built from the app's own repository provider, on a share link or a
 * local file and waits for its final UiState. Before each test, ExtractRoutes is installed and a
 * generated spoken video is stored under the share key the link tests use. Names added to
 * ExtractRoutes.broken make single steps fail. Success is judged by hearing a word of the spoken
 * sentence, and each failing step must yield its own ErrorState code.
 */
package app.viewmodel

import android.os.Looper
import app.core.AppComponent2
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.viewmodel.TranscribeViewModel.UiState
import com.draritia.genie.App
import config.AiWriteConfig
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ExtractRoutes
import standin.StandInServer

/** Copy extraction: a video link or a local file through parse, download, ffmpeg, upload and speech-to-text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExtractionTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val config = object : AiWriteConfig() { override val context get() = app }
    private lateinit var vm: TranscribeViewModel

    @Before
    fun setUp() {
        StandInServer.start()
        ExtractRoutes.install()
        // Starts with no broken step, so every step of the path works unless a test breaks one.
        ExtractRoutes.broken.clear()
        ExtractRoutes.store["video/v7Kq2"] = spokenVideo.readBytes()
        vm = TranscribeViewModel((app.get() as AppComponent2).repositoryProvider.get(), config) // the app's signed clients
    }

    private fun link(text: String): UiState {
        // The task runs on the view model's own scope, and its Job is kept in transcribeJob before
        // polling.
        vm.transcribeJob = vm.viewModelScope.launch(block = VideoParseTask(vm, text, null))
        return await()
    }

    private fun file(path: String): UiState {
        vm.transcribeJob = vm.viewModelScope.launch(block = FileProcessLambda(vm, TranscribeViewModel.FileInfo(path, displayName = File(path).name), null))
        return await()
    }

    /** The transcript holds a word of what the video says (the recogniser may miss some). */
    private fun heard(text: String) = listOf("hello", "world", "test").any { it in text.split(' ') }

    private fun await(): UiState {
        // Allows the whole path up to two minutes; each round advances the main looper by 20 ms
        // and sleeps 20 ms of real time.
        val end = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the task's clock runs no faster than the recogniser
            val state = vm.stateLiveData.value
            if (state is UiState.Success || state is UiState.ErrorState) return state
            Thread.sleep(20)
        }
        throw AssertionError("no result, state ${vm.stateLiveData.value}")
    }

    @Test
    fun videoLinkIsHeardAsText() {
        // The link sits inside other text, so the task must pick the URL out of it.
        val state = link("看看这个视频 https://v.example/share/v7Kq2/ 复制打开")
        assertTrue(state.toString(), heard((state as UiState.Success).content))
    }

    @Test
    fun localVideoFileIsHeardAsText() {
        val state = file(spokenVideo.path)
        assertTrue(state.toString(), heard((state as UiState.Success).content))
    }

    @Test
    fun speechModeSettingIsWhatTheTaskCarries() {
        // The speech mode is stored under the key k_a_s_r_m and must appear as the model field of
        // the request sent to the asr route.
        config.putString("k_a_s_r_m", "speed")
        file(spokenVideo.path)
        assertTrue(ExtractRoutes.asrRequests.last().contains("\"model\":\"speed\""))
    }

    @Test
    fun eachFailingStepReportsItsOwnError() {
        assertEquals(UiState.ErrorState(1), link("https://v.example/share/unknown"))
        ExtractRoutes.store["video/broken"] = "not a video".toByteArray()
        // A share whose stored bytes are not a video fails with code 3 instead of the 1 for an
        // unknown share.
        assertEquals(UiState.ErrorState(3), link("https://v.example/share/broken"))
        // A local path that does not exist fails with code 10.
        assertEquals(UiState.ErrorState(10), file(File(app.cacheDir, "gone.mp4").path))
        for ((step, code) in listOf("download" to 2, "presign" to 4, "upload" to 5, "transcribe" to 6, "asr" to 7)) {
            ExtractRoutes.broken.clear()
            // Only one step is broken per round, and the step name is the assertion message, so a
            // mismatch names its step.
            ExtractRoutes.broken += step
            assertEquals(step, UiState.ErrorState(code), link("https://v.example/share/v7Kq2"))
        }
    }

    companion object {
        /** A short video whose sound track says "hello world this is a test" (espeak-ng, ffmpeg). */
        val spokenVideo: File by lazy {
            // one per test process: the forks run at the same time
            val dir = File(System.getProperty("java.io.tmpdir"), "extract-fixture-${ProcessHandle.current().pid()}").apply { mkdirs() }
            val wav = File(dir, "speech.wav")
            val video = File(dir, "speech.mp4")
            // Speaks the sentence at 130 words per minute into a WAV file.
            sh("espeak-ng", "-s", "130", "-v", "en-us+klatt2", "-w", wav.path, "hello world this is a test")
            // Pairs a still black 64x64 picture with the speech; -shortest ends the video with the
            // audio, since the colour source never ends.
            sh("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=black:s=64x64", "-i", wav.path,
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", video.path)
            video
        }

        private fun sh(vararg command: String) =
            check(ProcessBuilder(*command).redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor() == 0)
    }
}
