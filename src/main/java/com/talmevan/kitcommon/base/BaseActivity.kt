/*
 * Base activity whose onCreate sets up edge-to-edge drawing and then wires the ActivityView
 * returned by provideView into the activity. It sets the view's back-reference and registers the
 * view on the lifecycle. It then inflates the binding, binds the view model and shares it with the
 * view. Finally it sets the content view and attaches a one-shot bottom-insets listener.
 * Subclasses supply provideView and bindViewModel through ActivityContract rather than overriding
 * onCreate.
 */
package com.talmevan.kitcommon.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseActivity : AppCompatActivity(), ActivityContract {

    protected var viewBinding: ViewBinding? = null
    protected var viewModel: ViewModel? = null
    lateinit var activityView: ActivityView<ViewModel>

    /**
     * Final so subclasses cannot reorder these steps.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The contrast flag exists only from Android Q onward, so older versions just get the
        // transparent colour below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        @Suppress("UNCHECKED_CAST")
        activityView = provideView() as ActivityView<ViewModel>
        if (activityView == null) {
            throw Throwable("Must provide ActivityView instance,please create Object implements ActivityView!")
        }
        // Set before anything else touches the view, so its activity, context and owner accessors
        // are usable from its lifecycle callbacks onward.
        activityView.mActivity = this
        lifecycle.addObserver(activityView)

        // Assign ViewBinding
        viewBinding = activityView.inflateBinding(layoutInflater)

        // Assign ViewModel
        viewModel = bindViewModel()
        // The view receives the same instance the activity holds, so both work on one view model.
        activityView.viewModel = viewModel

        // Set content view
        setContentView(viewBinding?.root)

        // BottomInsetsListener reads activityView.isImmersive, so it must be attached only after
        // activityView is assigned above.
        viewBinding?.root?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it, BottomInsetsListener(it, this@BaseActivity)
            )
        }
    }

}
