package ui

import androidx.activity.OnBackPressedCallback
import com.base.subscribe.module.product.MultProductFragment

/** Back on the multi-product page: ignored until the close countdown ends, then as the close button (exit offer or finish). */
class BackPressedCallback(private val fragment: MultProductFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The callback stays enabled, so during the countdown the press is consumed and nothing
        // happens.
        if (!fragment.mIsCanClose) return
        if (fragment.isShowExitDetainmentDialog) {
            fragment.tryShowExitDialog()
        } else {
            fragment.activity?.finish()
        }
    }
}
