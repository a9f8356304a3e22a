/*
 * Splash screen that, on create, goes straight to the main activity if a privacy agreement is
 * stored, and otherwise shows ConfirmDialog. The dialog's agree callback is a HashCodeLazyInit of
 * kind 0, which stores the agreement and calls navigateToMain. The back callback is a ChatListener
 * built with this screen.
 */
package ui.privacy

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.FrameBinding
import com.solrodor.kmzs.R
import com.solrodor.kmzs.business.main.MainActivity
import com.talmevan.kitcommon.base.ActivityView
import androidx.lifecycle.ViewModel
import storage.SharedPrefsHolder

class SplashState: ActivityView<ViewModel>() {
    private var privacyDialog: ConfirmDialog? = null

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (SharedPrefsHolder.instance.value.prefs.getBoolean("key_is_agree_privacy", false)) {
            navigateToMain()
        } else {
            // A new dialog is created only when none exists or the existing one is not showing.
            if (privacyDialog ==null|| privacyDialog?.isShowing == false) {
                privacyDialog= ConfirmDialog(activity, R.style.AppDialog).apply {
                    setCanceledOnTouchOutside(false)
                    onAgreeClick = HashCodeLazyInit(0 ,this@SplashState) as () -> Unit
                    onBackPressed = ChatListener(0,this@SplashState)

                }
                privacyDialog?.show()

            }
        }
    }

    fun navigateToMain() {
        // Does nothing when the activity is finishing or destroyed, so a late callback starts
        // nothing. Otherwise it starts MainActivity and finishes the splash activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        ContextCompat.startActivity(activity, Intent(activity, MainActivity::class.java), null)
        activity.finish()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return FrameBinding(inflater.inflate(R.layout.activity_splash, null, false) as FrameLayout)
    }
}
