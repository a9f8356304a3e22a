package app.subscribe.ui

import android.view.ViewTreeObserver
import com.common.pay.ui.SubMultiProductsFragment

/** kind 0 gives the purchase page's BottomPaddingLayoutListener; target must be a SubMultiProductsFragment. */
class GlobalLayoutListenerInit(private val kind: Int, private val target: Any) : () -> ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A new listener is made on each call, whatever kind holds.
     */
    override fun invoke(): ViewTreeObserver.OnGlobalLayoutListener = BottomPaddingLayoutListener(target as SubMultiProductsFragment)
}
