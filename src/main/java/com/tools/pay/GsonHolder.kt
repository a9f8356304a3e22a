/*
 * One shared Gson instance; the property and gson() return the same object.
 */
package com.tools.pay

import com.google.gson.Gson

object GsonHolder {
    @JvmStatic
    val gson: Gson = Gson()

    fun gson(): Gson = gson
}
