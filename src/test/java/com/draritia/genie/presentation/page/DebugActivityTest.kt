package com.draritia.genie.presentation.page

import android.app.AlertDialog
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.R
import com.draritia.genie.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The debug screen opens with its injected config; each wired button opens its dialog or page; the speech-to-text mode button stores the chosen mode. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    private fun launch(): DebugActivity {
        StandInServer.start()
        AppSdkInitializer.instance.init()
        return Robolectric.buildActivity(DebugActivity::class.java).setup().get()
    }

    @Test
    fun eachButtonOpensADialogOrAPage() {
        val debug = launch()
        val buttons = listOf(R.id.btIntensity, R.id.btNovelType, R.id.btNovelStyle, R.id.btContentType, R.id.btLanguage,
            R.id.btTone, R.id.btStudent, R.id.btEssay, R.id.btDesiredContent, R.id.btTextSpanTest,
            R.id.btModelSelect, R.id.btAdvanced, R.id.btCopyWritingExtractor, R.id.btAsrMode, R.id.btReportType)
        for (id in buttons) {
            // The dialog is compared by identity with the one that was latest before the click, so
            // a stale dialog does not count as the new one.
            val before = ShadowDialog.getLatestDialog()
            debug.findViewById<android.view.View>(id).performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            val page = shadowOf(debug).nextStartedActivity
            val name = debug.resources.getResourceEntryName(id)
            // The button's resource entry name is the failure message, so a failure names the
            // button at fault.
            assertTrue(name, (dialog !== before && dialog.isShowing) || page?.component?.className == RouterActivity::class.java.name)
            // The dialog is dismissed so the next button is clicked with no dialog left over the
            // screen.
            if (dialog !== before) dialog.dismiss()
        }
    }

    @Test
    fun asrModeButtonStoresTheChosenMode() {
        val debug = launch()
        debug.findViewById<android.view.View>(R.id.btAsrMode).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // This fires the list's item-click listener as a tap on the second entry would. Position 1
        // is expected to store "speed" and close the dialog.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        idle()
        assertEquals("speed", debug.config.sharedPreferences.getString("k_a_s_r_m", null))
        assertFalse(dialog.isShowing)
    }
}
