/*
 * Serves banner pages from the dataList of the BannerAdapter subclass. It reports a repeated item
 * count so a pager can scroll through copies of the data. Each page is bound by wrapping its
 * position back into the list and loading that item's imgRes with Glide.
 */
package app.subscribe.ui2

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.bean.BannerInfo
import com.bumptech.glide.Glide

abstract class BannerPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Multiplier for the repeated count in getItemCount; values below 2 count as 2.
     */
    var visibleCount: Int = 2

    fun isSingleItem(): Boolean {
        val thisAdapter = this as BannerAdapter
        return thisAdapter.dataList.size == 1
    }

    override fun getItemCount(): Int {
        val thisAdapter = this as BannerAdapter
        val dataCount = thisAdapter.dataList.size

        // Example: 3 items with visibleCount 2 give fakeExtra 2 and a count of 6; with
        // visibleCount 5 the count is 15. A single item returns 1 below, and empty data gives 0.
        val fakeExtra: Int = if (isSingleItem()) {
            if (visibleCount <= 2) 3 else visibleCount
        } else {
            if (visibleCount >= 2) visibleCount else 2
        }

        val total = fakeExtra * dataCount

        if (isSingleItem()) {
            return 1
        }
        if (total <= 0) {
            return 0
        }
        if (total >= 3) {
            return total
        }
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thisAdapter = this as BannerAdapter
        val data = thisAdapter.dataList
        // Maps a repeated position onto the real list, so position 4 of 3 items binds item 1.
        val realPosition = position % data.size
        val bannerHolder = holder as BannerViewHolder
        val bannerInfo = data[realPosition] as BannerInfo

        Glide.with(bannerHolder.itemView.context)
            .load(bannerInfo.imgRes)
            .into(bannerHolder.binding.image)
    }
}
