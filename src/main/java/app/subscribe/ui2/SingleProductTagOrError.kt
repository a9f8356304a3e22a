/*
 * One callback class with two roles chosen by kind: 0 stores an incoming string into a shared Ref
 * holder, and any other kind treats the value as a SingleProductFragment load failure.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.SingleProductFragment
import kotlin.jvm.internal.Ref
import app.subscribe.ui2.Logger2 as Logger

/** kind 为 0 时写入 tag，否则处理 [SingleProductFragment] 的加载异常。 */
internal class SingleProductTagOrError(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Target must be a Ref.ObjectRef and value a non-null String; a null value fails the
            // cast and throws.
            0 -> (target as Ref.ObjectRef<String?>).element = value as String
            else -> {
                // In this branch target must be the fragment and value a Throwable, or the casts
                // throw.
                val error = value as Throwable
                val fragment = target as SingleProductFragment
                fragment.hideLoading()
                Logger.error("SingleProductFragment", "initData() 异常 = " + (error.message ?: ""))
                fragment.showNetErrorDialog()
            }
        }
    }
}
