/*
 * Wraps an AutoRenewalFrag so that calling it as a no-argument function sends the fragment's close
 * request.
 */
package app.subscribe.ui2

import com.base.subscribe.module.renewal.frag.AutoRenewalFrag

/** 调用 [AutoRenewalFrag.sendCloseNet]。 */
internal class AutoRenewalCloseLambda(
    private val frag: AutoRenewalFrag
) : () -> Unit {
    override fun invoke() {
        frag.sendCloseNet()
    }
}
