package app.page.handlers

import kotlin.sequences.`SequencesKt___SequencesKt$minus$3`

/** The last kind of AiWriteNovelHandler (R8-merged library code), moved out of the novel tile's handler. */
class AiWriteNovelHandlerKinds(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = `SequencesKt___SequencesKt$minus$3`.a(target as Collection<*>, p1)
}
