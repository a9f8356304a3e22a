/*
 * Shows a login panel that slides up from the bottom over a mask, using one of two layouts chosen
 * by PhoneLoginHelper.mNoSmsLogin. The companion's launch puts an open type and a boolean into the
 * intent. The setup methods read these extras to tint the mask and give the navigation graph a
 * default TYPE_EXTRA argument. onCreate adds the activity to CallbackRegistry.callbacks and
 * onDestroy removes it. finish is overridden so the panel slides out before the activity really
 * closes, and onListener closes the activity through that same animated path.
 */
package com.callaren.phonelogin.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import phonelogin.ui.AppLog2
import phonelogin.ui.AnimatorEndListener
import phonelogin.ui.CallbackRegistry
import phonelogin.ui.DismissAnimatorListener
import phonelogin.ui.KeyboardUtils
import phonelogin.ui.LoginBinding
import phonelogin.ui.LoginScreenLambda
import phonelogin.ui.NoteLoginLauncher
import android.app.Activity
import android.content.Intent
import phonelogin.ui.NoteLoginViewFactory

/**
 * Implements PlPageListener so that code holding the registered callbacks can close this page by
 * calling onListener.
 */
class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    /**
     * Both bindings are lazy, so onCreate inflates only the one that mNoSmsLogin selects; finish
     * reads the same flag to pick which panel to animate.
     */
    private val mainBinding by lazy(NoteLoginViewFactory(this))
    private val noteBinding by lazy { LoginScreenLambda(0, this)() as LoginBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0 and 0 turns off the default window enter animation, so the panel slide-in is
        // the only visible transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)

        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // LAYOUT_FULLSCREEN lets content draw behind the transparent status bar, and
            // LIGHT_STATUS_BAR switches the status bar icons to dark.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            statusBarColor = Color.TRANSPARENT
        }

        val callbacks = CallbackRegistry.callbacks
        AppLog2.log("PhoneLoginHelper", "register:${callbacks.contains(this)}")
        // The contains check keeps the activity from being added twice to the shared registry.
        if (!callbacks.contains(this)) {
            callbacks.add(this)
        }
        if (PhoneLoginHelper.mNoSmsLogin){
            setContentView(noteBinding.root)
            setupNoSmsNavigation()
        }else{
            setContentView(mainBinding.root)
            setupNavigation()
        }
    }

    private fun setupNavigation(){
        val extra = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing extra is treated as "dire_open".
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        AppLog2.log("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onOpenType(openType)
        // When the page was opened with "one_login_open" (launch mode 6) the mask is transparent;
        // every other open type uses the color_b3000000 overlay.
        mainBinding.maskView.setBackgroundColor(
            if (openType == "one_login_open") Color.TRANSPARENT
            else ContextCompat.getColor(this, R.color.color_b3000000)
        )
        val navController =
            ( supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment).navController

        // The boolean is wrapped in a Bundle under STATE_EXTRA and set as the default value of the
        // graph argument TYPE_EXTRA. For example, extra true gives destinations a bundle with
        // is_show_ali_login = true.
        val argument = NavArgument.Builder()
            .setDefaultValue(bundleOf(STATE_EXTRA to extra))
            .build()
        navController.graph.addArgument(TYPE_EXTRA, argument)

        // Slide the panel in from below once it has been measured
        mainBinding.panelView.post {
            // Inside post the view has been measured, so height is real. A 600 px panel starts at
            // translationY 600 and moves to 0 over 200 ms.
            mainBinding.panelView.translationY = mainBinding.panelView.height.toFloat()
            mainBinding.panelView.alpha = 1f
            mainBinding.panelView.animate()?.translationY(0f)?.setDuration(200L)?.start()
        }
    }

    private fun setupNoSmsNavigation(){
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        AppLog2.log("PhoneLoginHelper", "openType:$openType")
        noteBinding.maskView.setBackgroundColor(
            if (openType == "one_login_open") Color.TRANSPARENT
            else ContextCompat.getColor(this, R.color.color_b3000000)
        )

        val navController =
            ( supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment).navController

        // This layout gets an empty Bundle, so its destinations receive no STATE_EXTRA value.
        val argument = NavArgument.Builder()
            .setDefaultValue(bundleOf())
            .build()
        navController.graph.addArgument(TYPE_EXTRA, argument)

        // Slide the panel in from below once it has been measured
        noteBinding.panelView.post {
            noteBinding.panelView.translationY = noteBinding.panelView.height.toFloat()
            noteBinding.panelView.alpha = 1f
            noteBinding.panelView.animate()?.translationY(0f)?.setDuration(200L)?.start()
        }
    }

    // Slides the panel out before the activity actually finishes
    override fun finish() {
        // super.finish runs only from the animation listener, so the activity closes after the
        // panel has slid down by its own height.
        if (PhoneLoginHelper.mNoSmsLogin){
            val listener = AnimatorEndListener { super.finish() }
            noteBinding.panelView
                .animate()
                .translationY(noteBinding.panelView.height.toFloat())
                .setListener(listener)
                .setDuration(200L)
                .start()
        }else{
            val listener = DismissAnimatorListener { super.finish() }
            mainBinding.panelView
                .animate()
                .translationY(mainBinding.panelView.height.toFloat())
                .setListener(listener)
                .setDuration(200L)
                .start()
        }
    }

    override fun onDestroy() {
        // Detaches the keyboard listener from this window before the activity is torn down.
        KeyboardUtils.detachKeyboardListener(window)
        val callbacks = CallbackRegistry.callbacks
        AppLog2.log("PhoneLoginHelper", "unRegister:${callbacks.contains(this)}")
        if (callbacks.contains(this)) {
            callbacks.remove(this)
        }
        super.onDestroy()
    }

    companion object : NoteLoginLauncher {
        const val STATE_EXTRA = "is_show_ali_login"
        const val TYPE_EXTRA = "type_extra"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"

        /** mode 6 comes from the one-key page's SMS button, any other mode opens the page directly. */
        @JvmStatic
        override fun launch(activity: Activity?, mode: Int) {
            // Without an activity, the application context is used to start the page.
            val context = activity ?: PhoneLoginHelper.application
            val intent = Intent(context, PlNoteLoginActivity::class.java)
                .putExtra(STATE_EXTRA_OPEN_TYPE, if (mode == 6) "one_login_open" else "dire_open")
                .putExtra(STATE_EXTRA, PhoneLoginHelper.mAliBtnPair.second)
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        override fun openLoginPage(activity: Activity?, mode: Int) = launch(activity, mode)
    }

    override fun onListener() {
        // Routes the external close request through the overridden finish, so the panel animates
        // out.
        finish()
    }

}
