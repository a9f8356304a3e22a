/*
 * Stores each received price string in the shared reference, so later calls overwrite earlier
 * ones.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

class PriceCapture constructor(
    val priceRef: Ref.ObjectRef<Any?>
) : Function1<String, Unit> {
    override fun invoke(price: String) {
        priceRef.element = price
    }
}
