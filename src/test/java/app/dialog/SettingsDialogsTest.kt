/*
 * Checks that choices made in the model, style, word-count and advanced sheets reach
 * ArticleConfigViewModel. Each test opens a sheet on a set-up FragmentActivity, finds rows by
 * their shown text, taps or confirms them, and reads the view model's config repository
 * afterwards. Every tap and confirm idles the main looper, so the click handlers and the callbacks
 * given to each factory have run before the next lookup.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.repository.AppStateHolder
import app.viewmodel.ArticleConfigViewModel
import com.draritia.genie.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 8: what is chosen in the model, style, word-count and advanced sheets is what the settings hold. */
@RunWith(RobolectricTestRunner::class)
class SettingsDialogsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val vm = ArticleConfigViewModel(AppStateHolder().apply { load(app) }, app)

    private fun sheet(): View {
        // Idling first lets a just-called show() finish, so getLatestDialog returns the sheet
        // opened last; measure and layout then give its views bounds before any lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
    }

    /** Taps the row or button showing [text] (the nearest view that listens for clicks). */
    private fun View.tap(text: String) {
        var view: View? = find(this, text) ?: throw NoSuchElementException(text)
        // A label is often not the clickable view, so the walk climbs parents until one has a
        // click listener; if none has one, view ends null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        // Matches exact text on shown views only, depth first in child order, so the first
        // matching shown view wins.
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun View.confirm() = findViewById<View>(R.id.btn_confirm).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun choicesInTheSheetsAreKept() {
        // The model sheet is expected to apply on the row tap alone, while the style and advanced
        // sheets below need a confirm.
        ModelPicker.ModelSelectorFactory.create(activity, { vm.selectModel(it.value) }, "deepseek-r1").show()
        sheet().tap(activity.getString(R.string.model_doubao_name))
        StyleConfigDialog.Factory().create(activity, { vm.selectStyle(it.value) }, "默认").show()
        sheet().tap(activity.getString(R.string.style_humorous)); sheet().confirm()
        // No person is tapped, so the summary's third part is expected to be the same default word
        // the style sheet was opened with.
        AdvancedSettings.AdvancedSettingsDialogBuilder.create(activity, { vm.setTarget(it.audience, it.genre, it.person) }, null, null, null).show()
        sheet().tap(activity.getString(R.string.audience_student)); sheet().tap(activity.getString(R.string.genre_argumentative)); sheet().confirm()
        val config = vm.configRepository.currentConfig()
        // The model is stored by its id, not by the shown name that was tapped; the style is
        // stored as its shown label.
        assertEquals("doubao-seed-1-6", config.model.value)
        assertEquals(activity.getString(R.string.style_humorous), config.style.value)
        assertEquals("学生 · 议论文 · 默认", vm.getSettingSummary())
    }

    @Test
    fun customWordCountIsCheckedAgainstTheLimit() {
        WordCountConfigDialog.create(activity, 2000, { vm.selectWordCount(it) }).show()
        val view = sheet()
        view.tap(activity.getString(R.string.config_custom))
        val input = view.findViewById<android.widget.EditText>(R.id.et_custom_input)
        input.setText("5000")
        // 5000 exceeds the limit of 2000 given above, so the main confirm must show the limit
        // toast instead of storing the value.
        view.confirm()
        assertEquals(activity.getString(R.string.config_word_count_limit, "2000"), ShadowToast.getTextOfLatestToast())
        input.setText("888")
        // A value within the limit goes through the custom input's own confirm button and is
        // stored as the typed string.
        view.findViewById<View>(R.id.btn_custom_confirm).performClick()
        assertEquals("888", vm.configRepository.currentConfig().wordCount.value)
    }
}
