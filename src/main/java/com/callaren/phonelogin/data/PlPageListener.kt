package com.callaren.phonelogin.data

/**
 * A login page held in the callback registry; closing the login page calls it.
 */
interface PlPageListener {
    /**
     * Takes no arguments and returns nothing.
     */
    fun onListener()
}
