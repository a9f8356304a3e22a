/*
 * Runnable wrapper that lets a banner indicator's dot refresh be run or posted later.
 */
package app.subscribe.ui2

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

/**
 * Indicator Runnable
 */
class IndicatorRunnable(
    private val indicator: BaseBannerIndicator
) : Runnable {
    override fun run() {
        indicator.refreshDots()
    }
}
