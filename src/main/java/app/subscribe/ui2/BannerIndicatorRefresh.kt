/*
 * Each call posts a fresh IndicatorRunnable, built around the same indicator, through that
 * indicator's own post method.
 */
package app.subscribe.ui2

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

/** 在 [BaseBannerIndicator] 上 post 一个 [IndicatorRunnable]。 */
internal class BannerIndicatorRefresh(
    private val indicator: BaseBannerIndicator
) : () -> Unit {
    override fun invoke() {
        indicator.post(IndicatorRunnable(indicator))
    }
}
