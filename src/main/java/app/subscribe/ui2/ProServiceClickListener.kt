/*
 * A colored clickable span that forwards each click to the fragment's clickProService.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.MultProductFragment

class ProServiceClickListener(
    private val fragment: MultProductFragment,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        fragment.clickProService()
    }
}
