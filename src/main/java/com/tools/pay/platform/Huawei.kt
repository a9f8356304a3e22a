/*
 * Adapts Huawei in-app purchase to the SDK's platform interface and leaves the store work to
 * HuaweiIap. configureSkus attaches each store ProductInfo to its Sku as thirdSku, and the price
 * helpers read it back. When that data is absent, they fall back to the server's prices.
 * productIdOf and priceTypeOf supply the id and price type that every store call needs.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Context
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ProductInfo
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

/** Huawei IAP as a payment platform (channel 5), over HuaweiIap. */
object Huawei : IPlatform {
    override val payChannel: Int get() = PaySdk.PAY_CHANNEL_HUAWEI

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Without an activity the listener gets PARAM_ERROR. The trailing ?: Unit covers a null
        // listener so the early return still type-checks.
        val activity = request.activity ?: return listener?.onError(PaySdk.PAY_RESULT_PARAM_ERROR, "", "") ?: Unit
        HuaweiIap.reqHuaweiLogin(activity, listener)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity ?: return callback.onFail(PaySdk.PAY_RESULT_PARAM_ERROR)
        // The store id is the sku's productId, else its id; with neither, the payment fails with
        // ORDER_ERROR before reaching the store.
        val productId = productIdOf(request.sku) ?: return callback.onFail(PaySdk.PAY_RESULT_ORDER_ERROR)
        HuaweiIap.reqHuaweiPurchase(activity, productId, priceTypeOf(request.sku.skuType), request.customData) { result ->
            if (result.isSuccess) {
                callback.onSuccess()
            } else {
                val code = (result.exceptionOrNull() as? IapApiException)?.statusCode
                // Only an IapApiException with status 60000 is reported as the user cancelling;
                // any other failure becomes OTHER_ERROR.
                callback.onFail(if (code == 60000) PaySdk.PAY_RESULT_USER_CANCEL else PaySdk.PAY_RESULT_OTHER_ERROR)
            }
        }
    }

    override suspend fun configureSkus(isChina: Boolean, skus: List<Sku>) {
        val hwSkus = skus.filter { it.payChannel == payChannel }
        // Grouped by price type because getProductInfo queries one price type at a time; a sku the
        // store did not return gets a null thirdSku.
        for ((priceType, group) in hwSkus.groupBy { priceTypeOf(it.skuType) }) {
            val infos = HuaweiIap.getProductInfo(priceType, group.mapNotNull { productIdOf(it) })
            group.forEach { sku -> sku.thirdSku = infos.firstOrNull { it.productId == productIdOf(sku) } }
        }
    }

    fun openSubscriptionPage(activity: Activity, productId: String?) {
        HuaweiIap.startHuaweiSubscribe(activity, productId)
    }

    internal fun productIdOf(sku: Sku): String? = sku.productId ?: sku.id

    internal fun priceTypeOf(skuType: Int): Int = when (skuType) {
        PaySdk.SKU_TYPE_SUBSCRIBE -> IapClient.PriceType.IN_APP_SUBSCRIPTION
        PaySdk.SKU_TYPE_CONSUME -> IapClient.PriceType.IN_APP_CONSUMABLE
        else -> IapClient.PriceType.IN_APP_NONCONSUMABLE
    }
}

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener?) =
    Huawei.login(LoginRequest(activity = activity), listener)

/** Asks HMS whether its environment is ready; where it is not, HMS shows how to fix it. */
fun PaySdk.checkHMSCore(activity: Activity) =
    HuaweiIap.checkSupport { result -> result.exceptionOrNull()?.let { HuaweiIap.resolveException(it) } }

fun PaySdk.openHuaweiSubscriptionPage(activity: Activity, productId: String?) =
    Huawei.openSubscriptionPage(activity, productId)

suspend fun PaySdk.queryHuaweiOwnedPurchases(skuType: Int): List<String> =
    HuaweiIap.queryBuyProducts(Huawei.priceTypeOf(skuType))

/**
 * Store prices are in micros, and dividing by 10,000 gives hundredths: 6,000,000 becomes 600, and
 * any remainder is dropped. The result is null when thirdSku is not a ProductInfo.
 */
private fun micros(sku: Sku, pick: (ProductInfo) -> Long): Long? =
    (sku.thirdSku as? ProductInfo)?.let { pick(it) / 10_000 }

/** The store's price in fen, else the server's. */
fun huaweiShowPrice(sku: Sku): Long = micros(sku) { it.microsPrice } ?: sku.price

fun huaweiSubPrice(sku: Sku): Long = micros(sku) { it.microsPrice } ?: sku.subscribePrice

/**
 * Uses the store's subscription special price; without store data it falls back to the sku's
 * showPrice.
 */
fun huaweiTrialPrice(sku: Sku): Long = micros(sku) { it.subSpecialPriceMicros } ?: sku.showPrice

fun isHuaweiOnTrial(sku: Sku): Boolean = (sku.thirdSku as? ProductInfo)?.subFreeTrialPeriod?.isNotEmpty() == true
