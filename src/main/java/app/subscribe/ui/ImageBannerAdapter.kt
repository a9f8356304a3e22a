/*
 * Banner loader that returns the given ImageView as it is and loads nothing.
 */
package app.subscribe.ui

import android.widget.ImageView
import com.global.pay.ui.view.BannerView

class ImageBannerAdapter : BannerView.ImageLoader<ImageView, ImageView> {
    override fun load(data: ImageView): ImageView {
        return data
    }
}
