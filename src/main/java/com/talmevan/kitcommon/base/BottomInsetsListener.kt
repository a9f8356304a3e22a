/*
 * One-shot window-insets listener for an activity root. On first dispatch it unregisters itself.
 * Unless the activity's view is immersive, it replaces all padding with only the system-bar bottom
 * inset. It then passes the insets on unchanged.
 */
package com.talmevan.kitcommon.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class BottomInsetsListener(
    val view: View,
    val activity: BaseActivity
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View, windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val immersive = activity.activityView.isImmersive()
        if (!immersive) {
            v.setPadding(
                0, 0, 0, systemBarsInsets.bottom
            )
        }
        return windowInsets
    }

}
