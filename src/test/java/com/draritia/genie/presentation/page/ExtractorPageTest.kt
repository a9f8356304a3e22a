/*
 * Tests the extractor page, reached as a VIP, from a typed link or a picked file to the text on
 * the result page. open installs the extract routes, clears any route marked broken, and stores
 * the spoken video's bytes under the id that the test links use. extract taps the start button,
 * waits for the result page, and then waits until its view model reaches Success or ErrorState. A
 * result passes when the shown text contains any of three expected words. The other tests cover
 * refused input, a broken parse route, and a file chosen through the media picker backed by a fake
 * media store.
 */
package com.draritia.genie.presentation.page

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.viewmodel.ExtractionTest.Companion.spokenVideo
import app.viewmodel.TranscribeViewModel.UiState
import com.draritia.genie.App
import com.draritia.genie.R
import com.draritia.genie.picker.MediaPickerActivity
import com.draritia.genie.presentation.page.WritingTesting.openAsVip
import com.draritia.genie.presentation.page.WritingTesting.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import picker.MediaPickerTest.FakeMediaStore
import standin.ExtractRoutes
import java.time.Duration

/** The extractor page behind the VIP gate: a link or a file picked in the media picker, to the text on the result page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExtractorPageTest {

    /** Logged in as a VIP, the home screen's extractor tile opens the router screen on the extractor page. */
    private fun open(): FragmentActivity {
        val activity = openAsVip(AiFunction.AiExtractor.VideoLink)
        // broken is cleared here so that a route marked broken earlier, such as "parse" below,
        // does not fail this test.
        ExtractRoutes.install(); ExtractRoutes.broken.clear()
        // The key's id v7Kq2 matches the id inside the share links typed in the tests.
        ExtractRoutes.store["video/v7Kq2"] = spokenVideo.readBytes()
        return activity
    }

    /** Runs the main looper's clock on (the task polls with delays) until [done]. */
    private fun until(done: () -> Boolean) {
        // Wall time bounds the wait at two minutes. Each pass advances the looper 20 ms and then
        // sleeps 20 ms, so looper time never runs ahead of the background recognition.
        val end = System.currentTimeMillis() + 120_000
        // runCatching counts a condition that throws, for example on a view not yet created, as
        // not done yet.
        while (!runCatching(done).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // no faster than the recogniser runs
            Thread.sleep(20)
        }
    }

    /** Extracts on the page and returns the result page once its extraction ends. */
    private fun extract(activity: FragmentActivity, page: CopyWritingExtractorFragment): ResultFragment {
        page.binding.textSecond.performClick()
        until { activity.page<Fragment>() is ResultFragment }
        val result = activity.page<ResultFragment>()
        // Either end state stops the wait; the caller asserts which one it expects.
        until { result.extractorViewModel.stateLiveData.value.let { it is UiState.Success || it is UiState.ErrorState } }
        return result
    }

    /**
     * The text is split on spaces, so only whole words count: "helloworld" would not match
     * "hello".
     */
    private fun heard(text: String) = listOf("hello", "world", "test").any { it in text.split(' ') }

    @Test
    fun linkIsHeardAsTextOnTheResultPage() {
        val activity = open()
        val page = activity.page<CopyWritingExtractorFragment>()
        // The link sits inside surrounding text, and the page is expected to find it there.
        page.binding.inputEdit.setText("看看这个视频 https://v.example/share/v7Kq2/ 复制打开")
        val shown = extract(activity, page).binding.inputEdit.text.toString()
        assertTrue(shown, heard(shown))
    }

    @Test
    fun emptyOrMalformedLinksAreRefusedAndAServerErrorShowsItsText() {
        val activity = open()
        val page = activity.page<CopyWritingExtractorFragment>()
        // With nothing typed, the start button begins disabled.
        assertFalse(page.binding.textSecond.isEnabled)
        // Blank input and a link without a scheme each get their own refusal toast and must leave
        // the extractor page in place.
        for ((typed, refusal) in listOf("  " to R.string.toast_input_video_link, "v.example/v7Kq2" to R.string.toast_invalid_video_link)) {
            page.binding.inputEdit.setText(typed)
            Thread.sleep(310) // the button ignores taps closer than 300 ms
            page.binding.textSecond.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page.getString(refusal), ShadowToast.getTextOfLatestToast())
            assertTrue(activity.page<Fragment>() is CopyWritingExtractorFragment)
        }
        // With "parse" in broken, the result page is expected to end in ErrorState(1) and show the
        // invalid-link message in its input.
        ExtractRoutes.broken += "parse"
        page.binding.inputEdit.setText("https://v.example/share/v7Kq2")
        Thread.sleep(310)
        val result = extract(activity, page)
        assertEquals(UiState.ErrorState(1), result.extractorViewModel.stateLiveData.value)
        assertEquals(page.getString(R.string.toast_invalid_video_link), result.binding.inputEdit.text.toString())
    }

    @Test
    fun fileChosenInTheMediaPickerIsHeardAsText() {
        val activity = open()
        val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        store.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            // The values fill MediaStore file columns; media_type 3 is MediaStore's video type,
            // and duration 3000 is in milliseconds.
            put("_data", spokenVideo.path); put("_display_name", spokenVideo.name); put("date_added", 1)
            put("media_type", 3); put("mime_type", "video/mp4"); put("_size", spokenVideo.length()); put("duration", 3000)
        })
        val page = activity.page<CopyWritingExtractorFragment>()
        page.binding.labelThird.performClick()
        // After labelThird is tapped, the start button stays disabled until a file is chosen.
        assertFalse(page.binding.textSecond.isEnabled)
        page.binding.rowSecond.performClick()
        // Media permissions are granted before the picker is built, so it can list the fake
        // store's rows.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        until { picker.mediaAdapter.itemCount > 0 }
        val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // EXACTLY specs give the grid a real size so holder 0, the inserted video, is bound and
        // clickable.
        val grid = picker.viewBinding.recyclerView.apply { measure(exactly, exactly); layout(0, 0, 1080, 1080) }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Right after the tap, the picked file's name already shows on the extractor page.
        assertEquals(spokenVideo.name, page.binding.labelFirst.text.toString())
        val shown = extract(activity, page).binding.inputEdit.text.toString()
        assertTrue(shown, heard(shown))
    }
}
