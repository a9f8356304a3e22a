/*
 * Writes each received tag into the shared reference, so the latest call wins.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

class TagRefCapture constructor(
    val tagRef: Ref.ObjectRef<String?>
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        tagRef.element = tag
    }
}
