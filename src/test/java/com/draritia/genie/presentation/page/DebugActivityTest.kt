package com.draritia.genie.presentation.page

import androidx.appcompat.app.AlertDialog
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.R
import com.draritia.genie.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The debug screen opens with its injected config; the speech-to-text mode button stores the chosen mode. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun asrModeButtonStoresTheChosenMode() {
        StandInServer.start()
        AppSdkInitializer.instance.init()
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        debug.findViewById<android.view.View>(R.id.btAsrMode).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1L)
        idle()
        assertEquals("speed", debug.config.sharedPreferences.getString("k_a_s_r_m", null))
        assertFalse(dialog.isShowing)
    }
}
