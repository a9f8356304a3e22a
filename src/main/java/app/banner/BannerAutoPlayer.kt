/*
 * Pages a ViewPager2 whose adapter is a BannerAdapter automatically. scheduleNext posts message 0
 * on the handler after 3000 ms, and the three nested callbacks decide when that happens.
 * AutoPlayLifecycleObserver schedules on start and resume and cancels on pause and destroy.
 * AutoPlayPageListener cancels while the pager scrolls, re-posts once paging is idle, and widens
 * the loop near either end. AdapterChangeObserver jumps to a starting page after a data change and
 * reschedules. The handler and the three callbacks start as null and are only used after a caller
 * assigns and registers them.
 */
package app.banner

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

class BannerAutoPlayer(@JvmField val viewPager: ViewPager2) {
    @JvmField
    var autoPlay = false
    @JvmField
    var handler: Handler? = null
    @JvmField
    var adapter: BannerAdapter<*>? = null
    @JvmField
    var lifecycleObserver: AutoPlayLifecycleObserver? = null
    @JvmField
    var pageChangeCallback: AutoPlayPageListener? = null
    @JvmField
    var adapterDataObserver: AdapterChangeObserver? = null
    @JvmField
    var initialPosition: Int = 2

    /**
     * Removing message 0 before posting keeps at most one advance pending. Nothing is posted
     * without a handler and an adapter, or for a single-item banner.
     */
    fun scheduleNext() {
        if (this.handler != null && this.adapter != null && !this.adapter!!.isSingleItem) {
            this.handler!!.removeMessages(0)
            this.handler!!.sendEmptyMessageDelayed(0,3000L)
        }
    }

    inner class AutoPlayLifecycleObserver :
        DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            scheduleNext()
        }

        /**
         * Cancels the pending advance so nothing pages while the owner is paused; onResume
         * schedules it again.
         */
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            if (handler != null) handler!!.removeMessages(0)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            scheduleNext()
        }

        /**
         * Unregisters the page listener and drops the handler and adapter, so every later
         * scheduleNext returns without posting.
         */
        override fun onDestroy(owner: LifecycleOwner){
            super.onDestroy(owner)
            if (pageChangeCallback != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback!!)
            if (handler != null) handler!!.removeMessages(0)
            handler = null
            adapter = null
            autoPlay = false
        }
    }

    /**
     * Not an inner class: it reaches the adapter only through a WeakReference and takes its own
     * handler, so a registered listener does not keep the adapter alive.
     */
    class AutoPlayPageListener(
        adapter: BannerAdapter<*>,
        @JvmField val handler: Handler?
    ) : ViewPager2.OnPageChangeCallback() {
        @JvmField
        val adapterRef: WeakReference<BannerAdapter<*>> = WeakReference(adapter)
        @JvmField
        var edgeCount: Int = 2
        @JvmField
        var intervalMillis: Long = 3000L
        @JvmField
        var autoPlay: Boolean = true

        /**
         * When the selected page is within edgeCount of either end, the loop grows by one pass and
         * realCount items are reported inserted at that end. Example: realCount 4 with loopCount 2
         * gives 8 items; selecting page 6 (6 >= 8 - 2) sets loopCount to 3, itemCount becomes 12,
         * and positions 8 to 11 are inserted.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val safeAdapter = this.adapterRef.get()
            val fakeCount = safeAdapter ?: return
            if (position < this.edgeCount) {
                if (fakeCount.isSingleItem) return
                fakeCount.loopCount = safeAdapter.actualLoopCount + 1
                if (fakeCount.loopCount < 2) fakeCount.loopCount = 2
                fakeCount.notifyItemRangeInserted(0, safeAdapter.realCount)
            } else if (position >= fakeCount.itemCount - this.edgeCount) {
                if (fakeCount.isSingleItem) return
                fakeCount.loopCount = safeAdapter.actualLoopCount + 1
                if (fakeCount.loopCount < 2) fakeCount.loopCount = 2
                fakeCount.notifyItemRangeInserted(
                    fakeCount.itemCount - safeAdapter.realCount, safeAdapter.realCount
                )
            }
        }

        /**
         * State 0 is ViewPager2's idle state. Any scroll state change cancels the pending advance,
         * and a new one is posted after intervalMillis only once paging settles, so a drag pauses
         * autoplay.
         */
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (this.handler == null || !this.autoPlay) return
            val adapter = this@AutoPlayPageListener.adapterRef.get()
            if (adapter == null || adapter.isSingleItem) return
            this.handler!!.removeMessages(0)
            val State = state == 0
            if (State) this.handler!!.sendEmptyMessageDelayed(
                0, this.intervalMillis
            )
        }

    }

    inner class AdapterChangeObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val currentAdapter = this@BannerAutoPlayer.adapter
            // Chooses the page to show after a data change. With several items it picks realCount,
            // the first item of the second pass (4 real items start at page 4), leaving a full
            // pass behind for backward swipes. With a single item it picks 1 only when at least 3
            // items exist; otherwise it picks -1.
            val initialPosition = if (currentAdapter == null) {
            -1
        } else {
            val realCount = currentAdapter.realCount
            val itemCount = currentAdapter.itemCount
            if (itemCount > 0) {
                if (realCount == 1) {
                    if (itemCount >= 3) 1 else -1
                } else {
                    realCount
                }
            } else {
                -1
            }
        }
            this@BannerAutoPlayer.viewPager.setCurrentItem(initialPosition, false)
            this@BannerAutoPlayer.scheduleNext()
        }
    }

    /**
     * A pager without an adapter leaves adapter null; an adapter that is not a BannerAdapter is
     * rejected with IllegalArgumentException.
     */
    init {
        val pagerAdapter = viewPager.adapter
        if (pagerAdapter != null) {
            if (pagerAdapter !is BannerAdapter<*>) {
                throw IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
            } else {
                this.adapter = pagerAdapter as BannerAdapter<*>
            }
        }
    }
}
