/*
 * Supplies the next segment of a channel's segment list as a function object. invoke builds a
 * ChannelSegment with the given id, linked to prev, owned by prev's channel and starting at 0.
 * INSTANCE is one shared instance carrying reference metadata, and prev's channel must be
 * non-null, or the !! throws.
 */
package concurrent.channels

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that creates the next channel segment after [prev],
 * belonging to the same channel.
 */
internal class SegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Long, ChannelSegment<Any?>) -> ChannelSegment<Any?> {

    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        return ChannelSegment(id, prev, prev.channel!!, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SegmentCreator(
            2,
            ChatListener::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
