/*
 * Writes each received tag into the shared Ref; a null or non-String tag makes the cast throw.
 */
package app.subscribe.ui2

import kotlin.jvm.internal.Ref

/** 把收到的 tag 写入 [ref]。 */
internal class StringRefSetter(
    private val ref: Ref.ObjectRef<String?>
) : (Any?) -> Unit {
    override fun invoke(tag: Any?) {
        ref.element = tag as String
    }
}
