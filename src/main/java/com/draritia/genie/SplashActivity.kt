package com.draritia.genie

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.config.VipChecker
import app.core.SplashDelayRunnable
import app.core.SplashKeepCondition
import app.core.SplashPlanLoader
import app.dialog.SplashDialog
import com.draritia.genie.presentation.page.HomeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * The launcher: asks for the privacy consent once, then initialises the SDKs, preloads the plans
 * and opens HomeActivity.
 */
class SplashActivity : AppCompatActivity() {
    /** The system splash stays up while this is true. */
    @JvmField
    val keepOnScreen = AtomicBoolean(true)
    private val handler = Handler(Looper.getMainLooper())
    private val delayRunnable = SplashDelayRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, so the splash theme is handled
        // before the window is set up.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition(SplashKeepCondition(this))
        setContentView(R.layout.activity_splash)
        val config = VipChecker.factory.getInstance(this)
        // On the first run the flag is missing and the default false sends the user to the consent
        // dialog instead.
        if (config.prefs().getBoolean("k_i_p_c", false)) {
            proceed()
        } else {
            // The dialog needs the splash content on screen.
            keepOnScreen.set(false)
            SplashDialog(this).show()
        }
    }

    /** The consent is given: the SDKs start, the plans load, and home opens when they are in. */
    fun proceed() {
        AppSdkInitializer.instance.init()
        // Only proceed() lowers the splash here; the consent branch has already lowered it.
        keepOnScreen.set(false)
        // The delayed runnable is posted 3000 ms (3 s) after proceed().
        handler.postDelayed(delayRunnable, HOME_DELAY_MS)
        lifecycleScope.launch { SplashPlanLoader(this@SplashActivity).load(this) }
    }

    /** The wait for the plans is over: home opens anyway. */
    fun jumpToHome() {
        navigateHome()
    }

    fun navigateHome() {
        // Whichever path opens home first removes the pending runnable, so home is not opened a
        // second time.
        handler.removeCallbacks(delayRunnable)
        // A second call after finish() returns here, so at most one HomeActivity is started.
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // A runnable still pending must not fire into a destroyed activity.
        handler.removeCallbacks(delayRunnable)
        super.onDestroy()
    }

    companion object {
        const val HOME_DELAY_MS = 3000L
    }
}
