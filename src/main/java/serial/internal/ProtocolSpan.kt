package serial.internal

import kotlinx.serialization.descriptors.SerialDescriptor

/** Hash code of a generated class descriptor: its name and its type parameters, as GeneratedSerialDescriptor mixes them. */
internal object ProtocolSpan {
    /**
     * Only the name and the type parameters count. Example: a name hashing to 5 with no type
     * parameters gives 31*5 + 1 = 156.
     */
    fun computeHashCode(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
}
