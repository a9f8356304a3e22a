package serial.internal

/**
 * A descriptor that can list the names of its elements.
 */
internal interface ElementNamesProvider {
    val elementNames: Set<String>
}
