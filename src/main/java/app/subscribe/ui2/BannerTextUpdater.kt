/*
 * Shows the title and description of the banner entry at the given position; the position must be
 * a valid index into bannerInfos.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.MultProductFragment

/**
 * Banner 文本更新器
 */
class BannerTextUpdater(
    private val fragment: MultProductFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewBinding.tvSubFeatureTitle.text = fragment.bannerInfos[position].title
        fragment.viewBinding.tvSubFeatureDescribe.text = fragment.bannerInfos[position].describe
    }
}
