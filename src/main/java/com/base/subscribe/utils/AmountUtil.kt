/*
 * Divides integer amounts by 100 into plain decimal strings; for example, 150 becomes "1.5".
 */
package com.base.subscribe.utils

import java.math.BigDecimal

object AmountUtil {
    /**
     * A null amount yields "0.00".
     */
    fun changeF2Y(amount: String?): String =
        amount?.toLong()?.toBigDecimal()?.divide(BigDecimal(100))?.toPlainString() ?: "0.00"

    fun changeF2Y(amount: Long): String = amount.toBigDecimal().divide(BigDecimal(100)).toPlainString()
}
