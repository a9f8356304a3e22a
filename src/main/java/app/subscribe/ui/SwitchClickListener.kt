package app.subscribe.ui

import android.view.View
import com.common.pay.ui.SubMultiProductsFragment

/**
 * One listener class serves three screens; kind selects which cast applies, so target must match
 * the kind or the cast throws.
 */
class SwitchClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SubMultiProductsFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Kinds 1 and 2 (the writing pages' clear buttons) are in SwitchClickListenerKinds.
        }
    }
}
