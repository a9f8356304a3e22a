package ui

import androidx.core.view.isVisible
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.utils.MyCountDownTimer

/** The multi-product page's close countdown: the seconds left show in place of the close button, which comes back when it ends. */
class CloseCountDownCallback(private val fragment: MultProductFragment) : MyCountDownTimer.DefaultTimerCallBack() {
    override fun onTick(times: Long) {
        fragment.viewBinding.vipMultipleTvCloseTimer.isVisible = true
        // times is in milliseconds and the division truncates, so times 4500 shows 4.
        fragment.viewBinding.vipMultipleTvCloseTimer.text = (times / 1000).toString()
    }

    override fun onFinish() {
        // This is set before the close button returns, so back presses act from this point on.
        fragment.mIsCanClose = true
        fragment.viewBinding.vipMultipleTvCloseTimer.isVisible = false
        fragment.viewBinding.back.isVisible = fragment.isShowCloseIcon
    }
}
