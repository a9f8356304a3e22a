/*
 * Builds the purchase page's banner by hand: a fixed-size ViewPager2 with BannerAdapter over three
 * pages, a BaseBannerIndicator below it, and a BannerDriver that ties them together with an
 * auto-advance bound to the activity's lifecycle. The main looper is paused, so the test moves
 * time itself. It checks the start position, one timed advance and a tap on a dot.
 * assertSelectedDot reads the selection from each dot's width and the selected dot's background
 * colour.
 */
package com.base.subscribe.widget.banner

import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.subscribe.ui2.BannerAdapter
import app.subscribe.ui2.BannerGradientDrawable
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The purchase page's banner joined as MultProductFragment.initBanner joins it: pages, auto-advance, dots. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    @Test
    fun bannerAdvancesAndDotsFollow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // AppCompat views need an AppCompat theme, and it has to be set before setup runs
            // onCreate.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().visible().get()
        val pager = ViewPager2(activity)
        val dots = BaseBannerIndicator(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // A fixed 400x200 size gives the pager real bounds to lay out pages in.
            addView(pager, ViewGroup.LayoutParams(400, 200)); addView(dots)
        })
        val infos = (1..3).map { BannerInfo("t$it", "d$it", android.R.drawable.btn_star) }
        val shown = mutableListOf<Int>()
        pager.adapter = BannerAdapter(infos)
        // Indicator, lifecycle owner and callback are all in place before attach, so the first
        // position is reported and drawn.
        BannerDriver(pager).apply {
            setIndicator(dots)
            bindLifecycleOwner(activity)
            setOnBannerChangeCallback { shown += it }
            attach()
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the posted work that attach queued, including the jump to the starting position.
        looper.idle()
        // Page index is adapter position modulo 3. Position 3 is 3 % 3 = 0, so dot 0 is selected.
        assertEquals(3, pager.currentItem)  // a full copy of the 3 pages stands to the left
        assertEquals(3, dots.dots.size)
        assertSelectedDot(dots, 0)

        looper.idleFor(Duration.ofMillis(3500))  // one auto-advance
        assertEquals(4, pager.currentItem)
        // The callback reports page indices 0–2, not adapter positions: first 0 at attach, then 4
        // % 3 = 1 after the advance.
        assertEquals(listOf(0, 1), shown)
        assertSelectedDot(dots, 1)

        dots.dots[0].performClick()
        looper.idleFor(Duration.ofMillis(500))
        // Only the page is checked, not the copy: any position whose remainder by 3 is 0 passes.
        assertEquals(0, pager.currentItem % 3)
        assertSelectedDot(dots, 0)
    }

    /**
     * The selected dot is dotsSize * dotsWidthFactor wide, truncated to Int. With a size of 10 and
     * a factor of 2.5, for example, it is 25 while the others stay 10.
     */
    private fun assertSelectedDot(indicator: BaseBannerIndicator, index: Int) {
        indicator.dots.forEachIndexed { i, dot ->
            val wide = (indicator.dotsSize * indicator.dotsWidthFactor).toInt()
            assertEquals("dot $i width", if (i == index) wide else indicator.dotsSize.toInt(), dot.layoutParams.width)
        }
        // The selected dot's background must be a BannerGradientDrawable whose colour list has
        // selectedDotColor as its default.
        assertEquals(indicator.selectedDotColor, (indicator.dots[index].background as BannerGradientDrawable).color!!.defaultColor)
    }
}
