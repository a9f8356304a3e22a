/*
 * Starts a StringBuilder holding the prefix, for callers to append to.
 */
package com.tools.pay

object TextFormatter {
    fun format(prefix: String): StringBuilder = StringBuilder(prefix)
}
