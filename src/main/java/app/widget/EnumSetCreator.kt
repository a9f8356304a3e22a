/*
 * Holds one untyped value set by whichever constructor ran: an empty list, a Drawable or a Type.
 * Each accessor casts it back, so calling one on the wrong kind throws ClassCastException.
 */
package app.widget

import android.graphics.drawable.Drawable
import app.divider.Divider
import app.divider.Grid
import com.google.gson.internal.m_2
import com.google.gson.j_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

class EnumSetCreator private constructor(@JvmField val value: Any?) : m_2 {

    constructor() : this(ArrayList<Any?>())

    // Cast picks the primary constructor instead of this one.
    constructor(drawable: Drawable) : this(drawable as Any)

    constructor(type: Type?) : this(type as Any?)

    /**
     * Needs a parameterized type whose first argument is a class, so EnumSet<Color> yields an
     * empty EnumSet of Color, while raw or wildcard types throw.
     */
    override fun a(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw j_2("Invalid EnumSet type: $type")
        }

        val actualType = type.actualTypeArguments[0]
        if (actualType !is Class<*>) {
            throw j_2("Invalid EnumSet type: $type")
        }

        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(actualType as Class<Enum<*>>)
    }

    /**
     * Ignores divider and grid.
     */
    fun drawableFor(divider: Divider, grid: Grid): Drawable = value as Drawable
}
