/*
 * Drives an auto-scrolling banner on a ViewPager2 that must already hold a BannerPagerAdapter, and
 * grows that adapter so the user can keep paging in both directions. attach() sets up three parts:
 * a main-looper Handler that moves forward one page per tick, a page callback that reschedules
 * ticks once scrolling settles and grows the adapter near either end, and a data observer that
 * resets the start position on full refreshes. Settings are copied into the page callback when
 * attach() creates it, and the setters push later changes to it. Binding a lifecycle owner makes
 * pause, start or resume and destroy cancel the loop, restart it or detach.
 */
package com.base.subscribe.widget.banner

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.subscribe.ui2.BannerAdapter
import app.subscribe.ui2.BannerPagerAdapter
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import java.lang.ref.WeakReference

@Keep
class BannerDriver(val mViewPager2: ViewPager2) {

    companion object {
        const val LOOP_INTERVAL_TIME = 3000L
        /**
         * Every removeMessages and sendEmptyMessageDelayed call below uses what 0, the same value
         * as this constant.
         */
        const val LOOP_MESSAGE_WHAT = 0
        const val PRELOAD_SPACE_COUNT = 2
        const val TAG = "BannerMediator"
    }

    private var onPagerChangeCallback: BannerOnPagerChangeCallback? = null
    private var mBannerHandler: Handler? = null

    private var pagerAdapterObserver: PagerAdapterObserver? = null
    private var lifecycleObserver: BannerLifecycleObserver? = null
    private var attached: Boolean = false

    private var onBannerChangeCallback: ((Int) -> Unit)? = null

    /**
     * Call this before attach(). The lambda is copied into the page callback only when attach()
     * first creates that callback.
     */
    fun setOnBannerChangeCallback(callback: (Int) -> Unit) {
        onBannerChangeCallback = callback
    }

    private var indicator: BaseBannerIndicator? = null

    fun setIndicator(value: BaseBannerIndicator) {
        indicator = value
        value.attachToBanner(mViewPager2)
    }

    /**
     * Changing the flag also restarts or cancels the pending tick. Before attach() no handler
     * exists, so onStart() returns early.
     */
    var isAutoLoop = true
        set(value) {
            field = value
            onPagerChangeCallback?.let { it.isAutoLoop = value }
            if (isAutoLoop) {
                onStart()
            } else {
                onPause()
            }
        }

    /**
     * automatically scroll time interval
     */
    var loopIntervalTime = 3000L
        set(value) {
            field = value
            onPagerChangeCallback?.let { it.loopIntervalTime = value }
        }

    /**
     * Data supplementary size
     */
    var preLoadSpaceCount = 2
        set(value) {
            field = value
            mAdapter?.let {
                val realCount = (it as BannerAdapter).dataList.size
                if (field > realCount) {
                    field = realCount
                }
            }
            onPagerChangeCallback?.let { it.preLoadSpaceCount = this.preLoadSpaceCount }
        }
    /**
     * BannerPager type adapter, used to obtain real data
     */
    private var mAdapter: BannerPagerAdapter? = null

    /**
     * A pager without an adapter passes here but leaves mAdapter null, so attach() later fails.
     * Any other adapter type throws immediately.
     */
    init {
        val adapter = mViewPager2.adapter
        if (adapter != null) {
            if (adapter !is BannerPagerAdapter) {
                throw java.lang.IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
            }
            this.mAdapter = adapter
        }
    }


    fun attach() {
        // A second call without detach() throws. After detach(), attach() also throws because
        // mAdapter was cleared.
        check(!attached) { "BannerMediator is already attached" }

        val adapter = checkNotNull(mAdapter) { "BannerMediator attached before ViewPager2 has an adapter" }
        attached = true
        // The adapter is cast to BannerAdapter to read dataList. An adapter that is not a
        // BannerAdapter throws ClassCastException here.
        val realCount = (adapter as BannerAdapter).dataList.size
        if (preLoadSpaceCount > realCount) {
            preLoadSpaceCount = realCount
        }
        if (mBannerHandler == null) {
            // Each tick animates one page forward, but only while a later page exists. The next
            // tick is posted by the page callback once the scroll becomes idle.
            mBannerHandler = Handler(Looper.getMainLooper()) {
                val big = mViewPager2.currentItem + 1
                if (big < adapter.itemCount) {
                    mViewPager2.setCurrentItem(big, true)
                }
                true
            }
        }

        if (onPagerChangeCallback == null) {
            onPagerChangeCallback = BannerOnPagerChangeCallback(adapter, mBannerHandler).also {
                it.isAutoLoop = isAutoLoop
                it.loopIntervalTime = loopIntervalTime
                it.preLoadSpaceCount = preLoadSpaceCount
                it.onBannerChangeCallback = this.onBannerChangeCallback
            }
        }
        onPagerChangeCallback?.let { mViewPager2.registerOnPageChangeCallback(it) }
        // Now we've got everything setup, lets populate our adapter. We register
        // an AdapterDataObserver so that we're notified when the PagerAdapter's data changes
        if (pagerAdapterObserver == null) {
            pagerAdapterObserver = PagerAdapterObserver()
        }
        pagerAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        // The pager jumps to the start page without animation, and then the first tick is
        // scheduled.
        val startPosition = calculateStartPosition()
        mViewPager2.setCurrentItem(startPosition, false)
        onStart()
    }

    private fun calculateStartPosition(): Int {
        // The result is -1 when there is no adapter, no items, or one banner with fewer than 3
        // pages. One banner with 3 or more pages starts at 1. Otherwise it starts at realCount, so
        // 4 banners start at index 4.
        var startPosition = -1
        mAdapter?.let {
            val realCount = (it as BannerAdapter).dataList.size
            val itemCount = it.itemCount
            if (itemCount <= 0) return startPosition
            startPosition = if (realCount == 1) {
                if (itemCount >= 3) 1 else -1
            } else {
                realCount
            }
        }
        return startPosition
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
        // One observer instance is reused for every owner. Any bound owner reaching onDestroy
        // detaches the driver.
        if (lifecycleObserver == null) {
            lifecycleObserver = BannerLifecycleObserver()
        }
        lifecycleObserver?.let { owner.lifecycle.addObserver(it) }
    }

    fun detach() {
        onPagerChangeCallback?.let { mViewPager2.unregisterOnPageChangeCallback(it) }
        mBannerHandler?.removeMessages(0)
        // Once the handler is null, later calls to onStart, onResume and the isAutoLoop setter
        // schedule nothing.
        mBannerHandler = null
        mAdapter = null
        attached = false
    }

    fun onPause() {
        mBannerHandler?.removeMessages(0)
    }

    fun onResume() {
        onStart()
    }

    fun onStart() {
        // Any pending tick is removed before posting, so repeated start and resume calls leave
        // only one message queued. A single-item adapter never auto-scrolls.
        if (mBannerHandler == null || !isAutoLoop) return
        mAdapter?.let {
            if (!it.isSingleItem()) {
                mBannerHandler?.removeMessages(0)
                mBannerHandler?.sendEmptyMessageDelayed(0, loopIntervalTime)
            }
        }
    }

    @Keep
    internal inner class BannerLifecycleObserver : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {

        }

        /**
         * ON_START and ON_RESUME both restart the loop. The loop was already cancelled at
         * ON_PAUSE, so ON_STOP has nothing to do.
         */
        override fun onStart(owner: LifecycleOwner) {
            onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        override fun onDestroy(owner: LifecycleOwner) {
            detach()
        }
    }

    @Keep
    class BannerOnPagerChangeCallback(adapter: BannerPagerAdapter, var bannerHandler: Handler? = null) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * The adapter is held weakly so the callback does not keep it alive. Once it has been
         * collected, both overrides do nothing.
         */
        val adapterRef = WeakReference(adapter)
        var isAutoLoop: Boolean = true
        var loopIntervalTime: Long = 3000
        var onBannerChangeCallback: ((Int) -> Unit)? = null

        /**
         * Data supplementary size
         */
        var preLoadSpaceCount = 2

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Every scroll state change cancels the pending tick, and only the idle state posts a
            // new one. A user drag therefore pauses auto-scroll, and the full interval starts
            // again after the page settles.
            bannerHandler?.let {
                if (isAutoLoop) {
                    adapterRef.get()?.let {
                        if (!it.isSingleItem()) {
                            bannerHandler?.removeMessages(0)
                            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                                bannerHandler?.sendEmptyMessageDelayed(0, loopIntervalTime)
                            }
                        }
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapterRef.get()?.let {
                // The real banner index is reported, so page 6 with 4 banners reports 2. Nothing
                // is reported when dataList is empty.
                val bannerMaxSize = (it as BannerAdapter).dataList.size
                if (bannerMaxSize != 0) {
                    onBannerChangeCallback?.invoke(position % bannerMaxSize)
                }
                // Within preLoadSpaceCount pages of index 0, or of itemCount, the adapter grows.
                // Because this runs only for multi-item adapters, visibleCount becomes
                // max(visibleCount, 2) + 1, so 1 becomes 3 and 4 becomes 5. Then bannerMaxSize
                // inserted items are announced at the front or the back.
                if (position < preLoadSpaceCount) {
                    if (!it.isSingleItem()) {
                        var b = if (it.isSingleItem()) {
                            if (it.visibleCount > 2) {
                                it.visibleCount
                            } else {
                                3
                            }
                        } else {
                            if (it.visibleCount < 2) {
                                2
                            } else {
                                it.visibleCount
                            }
                        }
                        b += 1
                        it.visibleCount = b
                        if (it.visibleCount < 2) {
                            it.visibleCount = 2
                        }
                        // The insertion is announced at index 0, so RecyclerView treats every
                        // existing page as shifted by bannerMaxSize.
                        it.notifyItemRangeInserted(0, bannerMaxSize)
                    }
                } else if (position >= it.itemCount - preLoadSpaceCount) {
                    if (!it.isSingleItem()) {

                        var b =
                            if (it.isSingleItem()) {
                                if (it.visibleCount > 2) {
                                    it.visibleCount
                                } else {
                                    3
                                }
                            } else {
                                if (it.visibleCount < 2) {
                                    2
                                } else {
                                    it.visibleCount
                                }
                            }
                        b += 1
                        it.visibleCount = b
                        if (it.visibleCount < 2) {
                            it.visibleCount = 2
                        }
                        it.notifyItemRangeInserted(it.itemCount, bannerMaxSize)
                    }
                }

            }

        }
    }

    @Keep
    inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        /**
         * Only full refreshes through notifyDataSetChanged land here. The range insertions from
         * onPageSelected do not call onChanged, so growing the adapter never resets the position.
         */
        override fun onChanged() {
            super.onChanged()
            val startPosition = calculateStartPosition()
            mViewPager2.setCurrentItem(startPosition, false)
            onStart()
        }
    }
}
