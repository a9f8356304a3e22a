package app.ui2

import android.view.View
import com.base.subscribe.module.product.MultProductFragment

/** The pay page's kind of SwitchClickListener, moved out of the feedback dialog's listener. */
class SwitchClickListenerKinds(
    private val target: View.OnCreateContextMenuListener,
    private val type: Int
) : View.OnClickListener {

    /**
     * type is not read; target must be a MultProductFragment, or the cast throws.
     */
    override fun onClick(v: View) {
        MultProductFragment.onPayButtonClick(target as MultProductFragment, v)
    }
}
