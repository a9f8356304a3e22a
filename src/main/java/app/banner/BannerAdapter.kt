/*
 * Base adapter for looping banners. Subclasses supply realCount and bindRealItem; the adapter
 * repeats the real items actualLoopCount times and binds each position to position % realCount.
 */
package app.banner

import androidx.recyclerview.widget.RecyclerView

abstract class BannerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    @JvmField
    var loopCount: Int = 2
    val isSingleItem: Boolean
        get() = this.realCount == 1
    abstract val realCount: Int
    /**
     * Uses at least 3 passes for a single item and at least 2 otherwise; a larger loopCount is
     * used as it is.
     */
    val actualLoopCount: Int
        get() {
            val loopCount = this.loopCount

            if (this.isSingleItem) {
                if (loopCount > 2) {
                    return loopCount
                } else {
                    return 3
                }

            } else if (this.loopCount < 2) {
                return 2
            }

            return loopCount
        }

    /**
     * Example: 4 real items with loopCount 2 give 8 items. A single item always gives 1, and 0
     * real items give 0.
     */
    final override fun getItemCount(): Int {
        val realCount = this.realCount
        var itemCount = realCount * this.actualLoopCount
        if (this.isSingleItem) {
            itemCount = 1
        } else if (itemCount <= 0) {
            itemCount = 0
        } else if (itemCount < 3) {
            itemCount = 3
        }

        return itemCount
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        this.bindRealItem(holder, position % this.realCount)
    }

    abstract fun bindRealItem(holder: RecyclerView.ViewHolder?, position: Int)
}
