package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.MultProductFragment

/** 点击后调用 [MultProductFragment.clickProService]。 */
internal class MultProductProServiceClick(
    private val fragment: MultProductFragment, index: Int
) : ColoredClickableSpan(index) {
    override fun onClick(view: View) {
        // The index given at construction goes only to ColoredClickableSpan; this click ignores it and the
        // view.
        fragment.clickProService()
    }
}
