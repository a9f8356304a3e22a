/*
 * The answer IpBlackCallback parses from the envelope; isBlack is false unless set.
 */
package com.tools.pay.entity

data class StrategyResult(val isBlack: Boolean = false)
