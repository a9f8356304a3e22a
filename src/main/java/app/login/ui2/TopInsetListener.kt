/*
 * Moves a ConstraintLayout down by copying the top system-window inset into its top margin each
 * time insets are dispatched, then passes the insets on unchanged.
 */
package app.login.ui2

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class TopInsetListener(
    @JvmField val view: Any,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // This casts the stored view, not the callback's view argument, and throws if it is not a
        // ConstraintLayout.
        val layout = this.view as ConstraintLayout
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.systemWindowInsetTop
        layout.layoutParams = params
        return insets
    }
}
