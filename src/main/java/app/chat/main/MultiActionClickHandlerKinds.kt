package app.chat.main

import android.os.Bundle
import androidx.navigation.internal.NavDestinationImpl
import serial.descriptor.DescriptorEntry
import serial.descriptor.SerialDescriptorBuilder
import serial.internal.ElementSpec

/** Kinds 2 and above of MultiActionClickHandler: NavDestinationImpl.a (an R8 name of navigation) and serial.descriptor classes the tree doesn't have. */
class MultiActionClickHandlerKinds(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * Kinds below 2 also fall to the else branch. Kind 3 with names[1] = "id" gives "id: "
     * followed by element 1's description.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 2 needs a Bundle target and a String p1.
        2 -> NavDestinationImpl.a(target as Bundle, p1 as String)
        // Kind 3 builds "name: description" for the element at index p1, so names and elements
        // must line up by index.
        3 -> (target as DescriptorEntry).names[p1 as Int] + ": " + (target as DescriptorEntry).elements[p1 as Int].describe()
        else -> {
            // Kind 4 and above copy the ElementSpec annotations onto the descriptor builder.
            p1 as SerialDescriptorBuilder
            p1.setAnnotations((target as ElementSpec).annotations)
            // Kinds 4 and above, and those below 2, return Unit; kinds 2 and 3 return their
            // callee's result.
            Unit
        }
    }
}
