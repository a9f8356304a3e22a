package com.draritia.genie.presentation.page

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.draritia.genie.R
import com.tools.pay.PayTestKit
import login.HostActivity
import login.LoginTesting
import login.OneKeyLogin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AiRoutes
import standin.PayRoutes
import standin.StandInServer

/** Logs in on the one-key page as a VIP (the stand-ins' test switches), then opens a tool on the router screen. */
object WritingTesting {
    fun openAsVip(function: AiFunction): FragmentActivity {
        val token = PayTestKit.startSubscribe()
        LoginTesting.start("13800138000")
        StandInServer.start(); AiRoutes.install(); synchronized(AiRoutes.received) { AiRoutes.received.clear() }
        waitFor { synchronized(PayRoutes) { PayRoutes.received.any { it.endsWith("/user/info") } } } // the pay SDK's start (logout, user) is done
        PayRoutes.accounts[token] = PayRoutes.Account(thirdId = "7-13800138000")
        PayRoutes.setVip(token, 30)
        val app = RuntimeEnvironment.getApplication()
        // The login page opens only on a network with internet (OneKeyLogin checks it).
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        var loggedIn = false
        OneKeyLogin.login(Robolectric.buildActivity(HostActivity::class.java).setup().get()) { loggedIn = it?.isVip == true && it.paymentThirdPlatformUserId != null }
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        page.findViewWithTag<CheckBox>("standin_privacy").isChecked = true
        page.findViewWithTag<Button>("standin_login").performClick()
        waitFor { loggedIn }
        val intent = Intent(app, RouterActivity::class.java).putExtra("function", function)
        return Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> FragmentActivity.page(): T {
        val host = supportFragmentManager.findFragmentById(R.id.page_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
