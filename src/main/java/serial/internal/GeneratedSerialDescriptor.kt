/*
 * Describes a serializable class as a non-nullable structure of kind CLASS. Its element names and
 * optional flags are filled in by addElement calls, one per element, in index order. The
 * name-to-index map is built only when the last element is added, so getElementIndex returns
 * UNKNOWN_NAME for every name until all elementCount elements are registered. Child and
 * type-parameter descriptors come lazily from the attached class serializer, or are empty without
 * one. Equality compares the serial name, the type-parameter descriptors and each element's serial
 * name and kind.
 */
package serial.internal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.KSerializer as ElementSerializer
import kotlinx.serialization.internal.GeneratedSerializer as ClassSerializer

/**
 * Descriptor of a class whose elements are registered one by one through [addElement].
 */
@PublishedApi
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal open class GeneratedSerialDescriptor(
    final override val serialName: String,
    val serializer: ClassSerializer<*>?,
    @JvmField
    val elementCount: Int
) : SerialDescriptor, ElementNamesProvider {

    //  Basic properties
    override val isInline: Boolean get() = false
    final override val isNullable: Boolean get() = false
    override val kind: SerialKind get() = StructureKind.CLASS
    /**
     * Element descriptors come from the serializer's childSerializers; with no serializer the
     * array is empty.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializers.value[index].descriptor
    final override fun isElementOptional(index: Int): Boolean = optional[index]


    final override val elementsCount: Int
        get() = elementCount

    final override val elementNames: Set<String>
        get() = indices.keys

    // Element properties storage
    private val names = Array(elementCount) { "[UNINITIALIZED]" }
    private val propertiesAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementCount)
    private val optional = BooleanArray(elementCount)

    // Internal helper fields
    private var lastIndex = -1
    /**
     * The map stays empty until the final addElement, so elementNames is empty before then as
     * well.
     */
    private var indices = emptyMap<String, Int>()

    // Lazy computations
    private val childSerializers: Lazy<Array<ElementSerializer<*>>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer?.childSerializers() ?: emptyArray()
    }
    internal val typeParameterDescriptors: Lazy<Array<SerialDescriptor>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer?.typeParametersSerializers()?.map { it.descriptor }?.toTypedArray() ?: emptyArray()
    }
    private val hashCodeValue: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Element names are left out of the hash, so any two descriptors that equals finds equal
        // get the same hash.
        31 * serialName.hashCode() + typeParameterDescriptors.value.contentHashCode()
    }




    final override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = indices[name] ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = propertiesAnnotations[index] ?: emptyList()

    /**
     * Adds an element to this descriptor.
     */
    internal fun addElement(name: String, isOptional: Boolean) {
        // lastIndex starts at -1, so the first call fills index 0. A call beyond elementCount
        // throws ArrayIndexOutOfBoundsException.
        val elementIndex = ++lastIndex
        names[elementIndex] = name
        optional[elementIndex] = isOptional
        propertiesAnnotations[elementIndex] = null
        // With elementCount 3, the map is built on the third call, when elementIndex is 2.
        if (elementIndex == elementCount - 1) {
            this.indices = buildIndices()
        }
    }

    /**
     * A duplicate name keeps the index of its later occurrence, because put overwrites the earlier
     * one.
     */
    private fun buildIndices(): Map<String, Int> =
        HashMap<String, Int>().apply {
            for (i in names.indices) {
                this.put(names[i], i)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue.value

    /**
     * For example, a descriptor named Point with elements x and y prints as Point(x, y).
     */
    override fun toString(): String =
        (0 until elementCount).joinToString(", ", "$serialName(", ")") { getElementName(it) }
}
