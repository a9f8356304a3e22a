/*
 * Dispatches on kind. Kind 1 forwards a picked style option's value to the AiOptimizeFragment's
 * view model. Any other kind calls j4.a_2.a on the builder argument three times, with the names
 * first, second and third and the descriptors of the target's a, b and c.
 */
package app.subscribe.ui

import app.dialog.StyleSelector
import com.draritia.genie.presentation.page.AiOptimizeFragment
import serial.internal.P0_2

/** Kinds 1 and 2 of SwitchInvokeFunction, moved out of the pay page's function. */
class SwitchInvokeFunctionKinds(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> {
                arg as StyleSelector.StyleOption
                (target as AiOptimizeFragment).optimizeViewModel.select(arg.value)
            }

            else -> {
                val builder = arg as j4.a_2
                val t = target as P0_2
                j4.a_2.a(builder, "first", t.a.descriptor)
                j4.a_2.a(builder, "second", t.b.descriptor)
                j4.a_2.a(builder, "third", t.c.descriptor)
            }
        }
    }
}
