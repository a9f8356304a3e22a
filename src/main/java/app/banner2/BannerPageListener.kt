/*
 * Ties a BannerView's pager to its tab indicators and autoplay. Each selected page records its
 * position and moves the selected state to the tab child at that index. A drag cancels the pending
 * autoplay runnable, and the idle state that follows posts it again.
 */
package app.banner2

import androidx.viewpager.widget.ViewPager
import com.global.pay.ui.view.BannerView

// 自定义的 OnPageChangeListener 实现类
class BannerPageListener(val banner: BannerView) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        banner.currentPosition = position
        // Clears the old indicator first. getChildAt gives null past the last tab, and the safe
        // calls then leave no tab selected.
        banner.emptyView?.isSelected = false
        banner.emptyView = banner.binding.tabContainer.getChildAt(position)
        banner.emptyView?.isSelected = true
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // 滑动结束
            ViewPager.SCROLL_STATE_IDLE -> {
                // 开始播放
                if (banner.dragging) {
                    // Reposts only after a drag seen by this listener; an idle state reached
                    // without one posts nothing here.
                    banner.postDelayed(banner.autoPlayRunnable, banner.playInterval.toLong())
                    banner.dragging = false
                }
            }
            // 正在滑动
            ViewPager.SCROLL_STATE_DRAGGING -> {
                // 停止播放
                banner.dragging = true
                banner.removeCallbacks(banner.autoPlayRunnable)
            }
        }
    }
}
