/*
 * Finishes the fragment's host activity. requireActivity throws if the fragment is not attached.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.SingleProductFragment

/**
 * 结束 Activity 的 Action
 */
class FinishActivityAction(
    private val fragment: SingleProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
