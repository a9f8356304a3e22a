/*
 * Extensions that choose a serializer for a class from its type arguments, plus a divider
 * visibility test. getTypeArgumentSerializers turns each type argument into a serializer. It does
 * this either through getSerializerForType, which throws on failure, or through n_2.a, returning
 * null at the first miss. createSerializer then maps the class and those children to a serializer,
 * and findSerializer looks one up by the class alone.
 */
package app.json

import V1.e
import V1.j_2
import h4.b_2
import h4.n_2
import i4.a_2
import serial.internal.G0_2
import serial.internal.O_2
import serial.internal.P0_2
import serial.internal.Q_2
import serial.internal.a0_2
import serial.internal.c0_2
import serial.internal.f_2
import serial.internal.i0_2
import serial.internal.u0_2
import serial.internal.x0_2
import serial.internal.y0_2
import m4.d
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.Pair
import kotlin.Triple
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Moved out of SerializerUtils: copies of kotlinx.serialization and RecyclerView-divider internals
// (obfuscated library members found in no public artifact); no job calls them.
object SerializerInternals {
    /**
     * Matching is on the exact class: HashMap with children [k, v] gives O_2(k, v), while
     * LinkedHashMap gives a0_2(k, v). The list needs as many entries as the chosen case reads, up
     * to three for Triple. A null from the when falls back to x0_2.a with all children.
     */
    internal fun KClass<*>.createSerializer(
        childElementSerializers: ArrayList<b_2<Any?>>,
        elementClassifierIfArray: () -> KClass<Any>?
    ): b_2<*>? = when (this) {
        Collection::class, List::class, MutableList::class, ArrayList::class -> f_2(
            childElementSerializers[0]
        )
        HashSet::class -> Q_2(childElementSerializers[0])
        Set::class, MutableSet::class, LinkedHashSet::class -> c0_2(
            childElementSerializers[0]
        )
        HashMap::class -> O_2(childElementSerializers[0], childElementSerializers[1])
        Map::class, MutableMap::class, LinkedHashMap::class -> a0_2(
            childElementSerializers[0],
            childElementSerializers[1]
        )
        Map.Entry::class -> i0_2(childElementSerializers[0], childElementSerializers[1])
        Pair::class -> u0_2(childElementSerializers[0], childElementSerializers[1])
        Triple::class -> P0_2(
            childElementSerializers[0],
            childElementSerializers[1],
            childElementSerializers[2]
        )
        else -> if (java.isArray)
            // The element-class lambda runs only for arrays; a null result fails the cast.
            a_2.a(elementClassifierIfArray() as KClass<Any>, childElementSerializers[0])
        else null
    } ?: x0_2.a(this, *childElementSerializers.toTypedArray())

    internal fun KClass<*>.findSerializer(): b_2<*>? =
        x0_2.a(this) ?: G0_2.a[this]

    /**
     * Throws NullPointerException when neither lookup finds a serializer.
     */
    internal fun KClass<*>.getSerializerOrThrow(): b_2<*> =
        findSerializer() ?: y0_2.e(this).let { throw NullPointerException() }

    internal fun d.getTypeArgumentSerializers(typeArguments: List<KType>, scopeCanBeFlushed: Boolean): ArrayList<b_2<Any?>>? {
        val childrenSerializers = typeArguments.mapTo(ArrayList(typeArguments.size)) {
            if (scopeCanBeFlushed) getSerializerForType(it)
            else n_2.a(this, it, false) ?: return null
        }
        return childrenSerializers
    }

    internal fun d.getSerializerForType(kType: KType): b_2<Any?> {
        return n_2.a(this, kType, true) ?: y0_2.e(y0_2.d(kType)).let { throw NullPointerException() }
    }

    /**
     * In both orientations the divider is visible only when none of b, c, e and f returns true;
     * divider.a.b.b() changes only the order in which they are tested.
     */
    fun isDividerVisible(divider: e, grid: j_2): Boolean {
        val isEdge = if (divider.a.b.b()) divider.f() else divider.e()
        if (isEdge) {
            return false
        }

        val prevDivider = if (divider.a.b.b()) divider.b() else divider.c()
        if (prevDivider) {
            return false;
        }

        val postDivider = if (divider.a.b.b()) divider.e() || divider.c() else divider.f() || divider.b()
        return !postDivider
    }
}
