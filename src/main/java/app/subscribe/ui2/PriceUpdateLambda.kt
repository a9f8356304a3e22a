/*
 * Writes each received price into the shared ObjectRef, so the last call wins.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

internal class PriceUpdateLambda(
    private val priceRef: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(price: String) {
        priceRef.element = price
    }
}
