/*
 * Holds the single flag isSign, false when constructed without an argument.
 */
package com.tools.pay.entity

data class SubscribeStatus(val isSign: Boolean = false)
