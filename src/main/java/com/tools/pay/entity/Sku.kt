package com.tools.pay.entity

/**
 * A product of the pay server. Prices are in fen; skuType 1 one-off, 2 subscription, 3 consumable;
 * days -1 means forever; external is the page's JSON for the product. thirdSku is filled by the
 * platform of the product's channel (for Huawei the store's ProductInfo).
 */
data class Sku(
    var id: String? = null,
    var name: String? = null,
    var price: Long = 0L,
    var showPrice: Long = 0L,
    var subscribePrice: Long = 0L,
    var payChannel: Int = 1,
    var skuType: Int = 1,
    var external: String? = null,
    var defaultSelected: Boolean = false,
    var days: Int = 0,
    var customBusinessType: Int = 0,
    var onTrial: Int = 0,
    var trialDays: Int = 0,
    var detail: String? = null,
    var productId: String? = null,
) {
    /**
     * Transient, so Gson neither writes nor reads it.
     */
    @Transient
    var thirdSku: Any? = null

    /**
     * Only onTrial == 1 counts. Any other value, including 2, is false.
     */
    val isOnTrial: Boolean
        get() = onTrial == 1
}
