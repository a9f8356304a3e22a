/*
 * Marks the fragment's select image as selected when its binding exists, then calls goPay.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.SingleProductFragment

internal class GoPayLambda(
    private val fragment: SingleProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding?.selectImage?.isSelected = true
        fragment.goPay()
    }
}
