/*
 * Stores each received tag in the shared reference, replacing any earlier value.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

class TagCapture constructor(
    val tagRef: Ref.ObjectRef<String?>
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        tagRef.element = tag
    }
}
