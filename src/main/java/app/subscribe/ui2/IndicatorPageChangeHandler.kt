package app.subscribe.ui2

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.lib.banner.indictor.BaseIndicator

/**
 * Moves the banner dots as the pager scrolls; a dot passed over goes back to its plain width and
 * colour.
 */
class IndicatorPageChangeHandler(
    val indicator: BaseBannerIndicator
) : BannerPageChangeHandler(), BaseIndicator.Scroller {

    override fun onPageDeselected(position: Int) {
        // position indexes indicator.dots and must be in range.
        val dot = indicator.dots[position]
        dot.layoutParams.width = indicator.dotsSize.toInt()
        // Changing the width alone doesn't show until the dot is laid out again.
        dot.requestLayout()
        indicator.refreshDotColor(position)
    }

    override fun scrollTo(position: Int, offset: Float) {
        // Indicator scrolling is forwarded as a pager scroll.
        onPageScrolled(position, offset)
    }
}
