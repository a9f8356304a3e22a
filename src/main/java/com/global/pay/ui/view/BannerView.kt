/*
 * Inflates a banner layout holding a pager and an indicator row, wraps both in a binding, and
 * shows pages through the nested pager adapter. submitList builds the adapter from a list,
 * installs it on the pager and schedules autoPlayRunnable. While autoPlay is true and the data is
 * non-empty, that runnable advances currentPosition, selects the matching page and reposts itself
 * every playInterval milliseconds. The adapter turns each data item into an ImageView through the
 * loader, cast to ImageLoader. The page change listener is given this view.
 */
package com.global.pay.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.banner2.BannerPageListener
import app.subscribe.ui.ImageBannerAdapter
import binding.PagerTabsBinding
import com.common.pay.R

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var binding: PagerTabsBinding
    var adapter: BannerPagerAdapter<*, *>? = null
    var emptyView: View? = null
    var dragging = false //滑动状态
    var autoPlay = true  //自动播放
    var playInterval = 3000 //默认播放时长
    var currentPosition = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this)
        val indicatorGroup = ViewBindings.findChildViewById<LinearLayout>(this, R.id.indicator_group)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.indicator_group)))
        val pager = ViewBindings.findChildViewById<ViewPager>(this, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.view_pager)))
        binding = PagerTabsBinding(this, indicatorGroup, pager)
        pager.addOnPageChangeListener(BannerPageListener(this))
        // Starts at -1 so the first autoPlay tick raises it to 0 and selects page 0.
        currentPosition = -1
    }

    fun setIndicatorViewHeight(height: Int) {
        // Nothing changes when the indicator container has no layout params yet.
        val indicatorViewLayoutParams: ViewGroup.LayoutParams? = binding.tabContainer.getLayoutParams()
        if (indicatorViewLayoutParams != null) {
            indicatorViewLayoutParams.height = height
        }
    }

    /**
     * 自动轮询
     */
    val autoPlayRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returns without reposting, so a missing or empty adapter ends the loop until
            // submitList schedules it again.
            if (adapter == null || adapter!!.dataList.isEmpty()) {
                return
            }
            if (!autoPlay) {
                return
            }
            ++currentPosition
            // The modulo wraps the ever-growing counter onto the list: with 3 items, a counter of
            // 4 selects item 1.
            binding.pager.currentItem = currentPosition % adapter!!.dataList.size
            postDelayed(this, playInterval.toLong())
        }
    }

    /** Shows [list] through [loader] and starts the auto play. */
    fun submitList(loader: ImageBannerAdapter, list: List<ImageView>) {
        adapter = BannerPagerAdapter<ImageView, ImageView>(loader, ArrayList(list))
        binding.pager.adapter = adapter
        // Clearing pending runs first means repeated submitList calls keep a single repost chain
        // instead of stacking several.
        removeCallbacks(autoPlayRunnable)
        if (autoPlay) postDelayed(autoPlayRunnable, playInterval.toLong())
    }

    interface ImageLoader<DisplayView : View, Data> {
        fun load(data: Data): ImageView
    }

    class BannerPagerAdapter<DisplayView : View, Data>(
        proxy: ImageBannerAdapter,
        dataList: ArrayList<Data>
    ) : PagerAdapter() {

        /**
         * Throws ClassCastException at construction if proxy does not implement ImageLoader; the
         * type arguments themselves go unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        val imageLoader: ImageLoader<DisplayView, Data> = proxy as ImageLoader<DisplayView, Data>
        val dataList: List<Data> = dataList

        override fun getCount(): Int {
            return dataList.size
        }

        /**
         * Pages are keyed by their own view, because instantiateItem returns the view it added.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The modulo maps the position into the list's index range.
            val data: Data = dataList!![position % dataList.size]
            val view =  imageLoader.load(data)
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }
    }
    
}
