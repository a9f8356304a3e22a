/*
 * A transparent spacer whose height matches the system navigation bar; the height is resolved once
 * at construction and then forced in onMeasure. On API 30 and above it reads the bottom
 * navigation-bar inset from the current window metrics of the application context's window
 * manager. Below that it looks up the platform navigation_bar_height dimension. In the layout
 * editor, or when either lookup yields 0, it uses the navigation_bar_default_height dimension
 * instead.
 */
package com.talmevan.kitcommon.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.talmevan.kitcommon.R
import com.talmevan.kitcommon.manager.KitCommManager

/**
 * 导航栏占位布局，相当于真机上的如下布局 (背景为透明)
 *
 *        ------------------
 *        |                |
 *        |                |
 *        |                |
 *        ------------------
 *        |   填充布局     |
 *        ------------------
 *        | navigation_bar |
 *        ------------------
 *
 * */
class NavigationBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    @Suppress("DEPRECATION")
    var navigationBarHeight: Int = 0

    init {
        val defaultValue =
            context.resources.getDimensionPixelSize(R.dimen.navigation_bar_default_height)

        // Skipped in the layout editor, so the preview falls through to the default height below.
        if (!isInEditMode) {

            navigationBarHeight = KitCommManager.appContext.run {
                val windowManager =
                    getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsets: WindowInsets = windowManager.currentWindowMetrics.windowInsets
                    val insets: Insets = windowInsets.getInsets(
                        WindowInsets.Type.navigationBars()
                    )
                    val dx: Int = insets.bottom
                    dx

                } else {
                    val resources = Resources.getSystem()
                    val identifier = resources.getIdentifier(
                        "navigation_bar_height", "dimen", "android"
                    )
                    // getIdentifier returns 0 when the resource is missing, which becomes a height
                    // of 0 here and so triggers the default below.
                    if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                }
            } ?: 0
        }

        if (navigationBarHeight == 0) {
            navigationBarHeight = defaultValue
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always navigationBarHeight, since getDefaultSize returns the size of an
        // EXACTLY spec. The width follows the parent's spec size, or the suggested minimum width
        // when the parent leaves it unspecified.
        val heightSpec = MeasureSpec.makeMeasureSpec(navigationBarHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(navigationBarHeight, heightSpec)
        )
    }
}
