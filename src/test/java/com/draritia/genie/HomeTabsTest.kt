package com.draritia.genie

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Job 2 of the start: HomeActivity shows its three tabs and switches between them. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Test
    fun tabsShowTheirScreens() {
        // Home opens after the splash has started the SDKs.
        startClass(HOME)
        // The server is up before init, so anything init asks of it gets an answer.
        StandInServer.start()
        AppSdkInitializer.instance.init()
        val home = launch(HOME) as FragmentActivity
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        val titles = listOf(R.string.home, R.string.ai_chat, R.string.setting).map { home.getString(it) }
        assertEquals(titles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Expected fragment class names by tab position, compared as strings.
        val screens = listOf(
            "com.draritia.genie.presentation.page.HomeFragment",
            "com.solrodor.kmzs.business.session.SessionFragment",
            "app.page.handlers.AccountFragment",
        )
        // The pager starts on 0, so the order 1, 2, 0 makes every selection a real switch, ending
        // back on the first tab.
        for (position in listOf(1, 2, 0)) {
            tabs.getTabAt(position)!!.select()
            idle()
            assertEquals(position, pager.currentItem)
            // ViewPager2's fragment adapter tags each page "f" plus its position.
            val shown = home.supportFragmentManager.findFragmentByTag("f$position")!!
            assertEquals(screens[position], shown.javaClass.name)
            assertTrue(shown.isResumed && shown.requireView().isShown)
        }
    }
}
