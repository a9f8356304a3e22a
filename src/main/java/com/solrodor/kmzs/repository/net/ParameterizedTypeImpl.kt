package com.solrodor.kmzs.repository.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A generic type such as ApiResData<ChatStreamBean>, for Gson to read JSON into. */
class ParameterizedTypeImpl(private val raw: Class<*>, private val args: Array<out Type>) : ParameterizedType {
    constructor(raw: Class<*>, arg: Type) : this(raw, arrayOf(arg))

    override fun getRawType(): Type = raw
    /**
     * Hands out a fresh array, so callers cannot change the stored arguments.
     */
    override fun getActualTypeArguments(): Array<Type> = arrayOf(*args)
    /**
     * No owner type, so this only fits top-level generic classes.
     */
    override fun getOwnerType(): Type? = null
}
