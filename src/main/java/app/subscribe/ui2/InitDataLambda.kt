/*
 * Deferred action that calls initData(true) on the given SingleProductFragment each time.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.SingleProductFragment

internal class InitDataLambda(
    private val fragment: SingleProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.initData(true)
    }
}
