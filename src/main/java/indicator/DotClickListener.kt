/*
 * Moves the attached pager to this dot's position on click, only when dots are clickable and the
 * pager has more pages than position.
 */
package indicator

import android.view.View
import com.lib.banner.indictor.BannerIndicator

class DotClickListener(
    val indicator: BannerIndicator,
    val position: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (indicator.dotsClickable) {
            if ((indicator.attachedPager?.count ?: 0) > position) {
                indicator.attachedPager!!.setCurrentItem(position)
            }
        }
    }

}
