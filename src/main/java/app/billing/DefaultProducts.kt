package app.billing

import com.tools.pay.entity.Sku

/**
 * The purchase page's products when the pay server gives none (prices in fen). They carry no
 * order of their own: paying still asks the pay server for an order with the product's id.
 */
object DefaultProducts {
    /**
     * Every default product carries this same JSON, with interval -1.
     */
    private const val PLAIN = "{\"interval\":-1}"

    /**
     * The two lists differ only in the id prefix and the sixth argument, 5 against 1.
     */
    val huaweiProducts: List<Sku> = listOf(
        Sku("hw_vip_year", "年度会员", 19800, 19800, 19800, 5, 2, PLAIN, true, 365, 0),
        Sku("hw_vip_month", "月度会员", 2800, 2800, 2800, 5, 2, PLAIN, false, 30, 2),
        Sku("hw_vip_forever", "永久会员", 39800, 39800, 0, 5, 1, PLAIN, false, -1, 4),
    )

    val regularProducts: List<Sku> = listOf(
        Sku("ali_vip_year", "年度会员", 19800, 19800, 19800, 1, 2, PLAIN, true, 365, 0),
        Sku("ali_vip_month", "月度会员", 2800, 2800, 2800, 1, 2, PLAIN, false, 30, 2),
        Sku("ali_vip_forever", "永久会员", 39800, 39800, 0, 1, 1, PLAIN, false, -1, 4),
    )
}
