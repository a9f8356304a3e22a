/*
 * Advances the banner's ViewPager2 one page with smooth scrolling for each handler message,
 * stopping at the adapter's last item.
 */
package app.banner

import android.os.Handler
import android.os.Message

class AutoPlayCallback(@JvmField val banner: BannerAutoPlayer, @JvmField val adapter: BannerAdapter<*>) :
    Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val nextItem = this.banner.viewPager.currentItem + 1
        if (nextItem < this.adapter.itemCount) this.banner.viewPager.setCurrentItem(nextItem, true)
        return true
    }
}
