/*
 * Brings a BaseIndicator's dots in line with its attached pager when type is 0, and throws for any
 * other type. Dots are added or removed until their count equals the pager's count, then updated
 * and resized to dotWidth. If the pager needs a scroller, the old one is cleared and a new one is
 * attached and moved to the current page.
 */
package indicator

import android.view.ViewGroup
import com.lib.banner.indictor.BaseIndicator

/**
 * type 为 0 时刷新指示器圆点，其他情况交给 SearchBar 处理
 */
class IndicatorRunnable(val target: ViewGroup, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val references = (target as BaseIndicator).dots
                // For example, 5 pages and 3 dots add two dots through addDot(0) and addDot(1); 2
                // pages and 3 dots remove one.
                if (references.size < target.attachedPager!!.count) { // 如果小于 viewpage 的个数,就添加
                    val toAdd = target.attachedPager!!.count - references!!.size
                    for (i in 0 until toAdd) {
                        target.addDot(i)
                    }
                } else if (references.size > target.attachedPager!!.count) { // 移除ui
                    val toRemove: Int = references.size - target.attachedPager!!.count
                    for (i in 0 until toRemove) {
                        target.removeDot()
                    }
                }
                target.updateDots()
                // 根据宽度设置每个ImageView的宽度
                for (imageView in target.dots) {
                    imageView.layoutParams.width = target.dotWidth.toInt()
                }
                // The new scroller comes from createScroller after the dot count changes, and is
                // scrolled to currentPosition so it starts on the page already shown.
                if (target.attachedPager!!.needsScroller()) {
                    target.attachedPager!!.clearScroller()
                    val scroller = target.createScroller()
                    target.attachedPager!!.attachScroller(scroller)
                    scroller.scrollTo(target.attachedPager!!.currentPosition(), 0f)
                }
            }
            // Any other type (SearchBar's) is in IndicatorRunnableKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
