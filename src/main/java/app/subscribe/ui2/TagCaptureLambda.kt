/*
 * Callback that stores each received tag in the shared ObjectRef, so the caller can read it after
 * the call.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

internal class TagCaptureLambda(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(tag: String) {
        ref.element = tag
    }
}
