package com.draritia.genie.presentation.page

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.draritia.genie.R
import com.tools.pay.PaySdk
import login.LoginTesting
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AiRoutes
import standin.PayRoutes
import standin.StandInServer

/** The program's start, logged in from the settings tab as a VIP (the stand-in's test switch), then a tool opened from home. */
object WritingTesting {
    fun openAsVip(function: AiFunction): FragmentActivity {
        val home = startWriting()
        PayRoutes.setVip(PaySdk.deviceToken, 30)
        LoginTesting.logInFromSettings(home)
        return openTool(home, function)
    }

    /** The program's start with the AI stand-in; returns the home screen. */
    fun startWriting(): FragmentActivity {
        val home = LoginTesting.startApp(LoginTesting.PHONE)
        // Requests left from earlier tests are cleared under the list's own lock, so later checks
        // on `last()` and `size` see only this test's requests.
        StandInServer.start(); AiRoutes.install(); synchronized(AiRoutes.received) { AiRoutes.received.clear() }
        return home
    }

    /** Taps the home tile of [function] and opens the router screen that it starts. */
    fun openTool(home: FragmentActivity, function: AiFunction): FragmentActivity {
        val grid = (home.supportFragmentManager.findFragmentByTag("f0") as HomeFragment).binding!!
        // Laying out a tall area makes the list bind every cell; otherwise
        // `findViewHolderForAdapterPosition` returns null for cells that are not laid out.
        grid.rvHotTools.measure(1080, 5000); grid.rvHotTools.layout(0, 0, 1080, 5000)
        val cells = (0 until grid.rvHotTools.adapter!!.itemCount).map { grid.rvHotTools.findViewHolderForAdapterPosition(it)!!.itemView }
        val tiles = listOf(grid.llAiWrite, grid.llAiRewrite, grid.llSummary, grid.llTextCheck, grid.llAudio, grid.llSensitive, grid.llRemoveAi) + cells
        // The sequence is lazy, so tiles are clicked one at a time only until one starts the
        // wanted function; `first` throws if no tile does.
        val intent = tiles.asSequence().map { it.performClick(); shadowOf(home).nextStartedActivity }
            .first { it.getParcelableExtra<AiFunction>("function") == function }
        return Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
    }

    /**
     * The cast is unchecked, so a wrong `T` fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> FragmentActivity.page(): T {
        val host = supportFragmentManager.findFragmentById(R.id.page_container) as NavHostFragment
        // The primary navigation fragment is the destination now shown in the page container.
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Polls up to 1500 times with a 20 ms sleep, about 30 s plus looper time. A check that throws,
     * for example a failed cast while the page is still switching, counts as not done yet.
     */
    fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
