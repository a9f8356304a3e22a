/*
 * Builds each banner page's view holder by inflating the sub-banner item layout into a binding and
 * wrapping it in a BannerViewHolder.
 */
package app.subscribe.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BannerAdapter(val dataList: List<*>) : BannerPagerAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        val binding = LayoutSubBannerItemBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }
}
