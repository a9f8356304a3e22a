/*
 * Gson target for the Sku.external JSON that PayUtils2 reads; every field has a default.
 */
package app.billing

data class RetainData(
    val discountAmount: Long? = null,
    val isDiscount: Boolean = false,
    val originalPrice: Long? = null
)
