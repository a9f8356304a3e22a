package net.dravetec

import android.util.Log

/** The network layer's log (signing steps, client setup), under the caller's tag. */
object Logger2 {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
