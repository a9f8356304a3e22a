/*
 * Stand-in for Huawei IAP (not served here). It answers as a device where nothing was bought: a
 * purchase page that comes back cancelled (60000) and no owned purchases. Only a test's own call,
 * Iap.standInPaid = true, makes the next purchase page come back paid (returnCode 0) with a
 * purchase the pay server still has to verify.
 */
package com.huawei.hms.iap

import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.huawei.hms.support.api.client.Status
import org.json.JSONObject

class IapApiException(status: Status) : ApiException(status)

object Iap {
    /** Test switch: the next purchase page returns paid. Off by default. */
    @JvmField var standInPaid = false
    /** Prices (micros) of the products the stand-in store knows; empty by default. */
    @JvmField val standInPrices = mutableMapOf<String, Long>()
    internal val owned = mutableListOf<Pair<String, String>>()

    @JvmStatic fun getIapClient(context: Context): IapClient = IapClient()
}

class IapClient {
    object PriceType {
        const val IN_APP_CONSUMABLE = 0
        const val IN_APP_NONCONSUMABLE = 1
        const val IN_APP_SUBSCRIPTION = 2
    }

    fun isEnvReady(): Task<IsEnvReadyResult> = Task.of(IsEnvReadyResult(0, ""))

    fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult> =
        Task.of(ProductInfoResult(req.productIds.orEmpty().mapNotNull { id ->
            Iap.standInPrices[id]?.let { ProductInfo(id, req.priceType, it) }
        }))

    /**
     * Ignores req.priceType and returns every owned purchase; Huawei IAP returns only the
     * requested type.
     */
    fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> =
        Task.of(OwnedPurchasesResult(Iap.owned.map { it.second }, Iap.owned.map { "stand-in" }, Iap.owned.map { it.first }))

    fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult> {
        val intent = Intent("com.huawei.hms.iap.PURCHASE").putExtra("productId", req.productId)
            .putExtra("developerPayload", req.developerPayload)
        return Task.of(PurchaseIntentResult(Status(0, "", intent)))
    }

    fun parsePurchaseResultInfoFromIntent(data: Intent?): PurchaseResultInfo {
        val productId = data?.getStringExtra("productId")
        if (!Iap.standInPaid || productId == null) return PurchaseResultInfo(60000, "cancel", "", "")
        Iap.standInPaid = false
        val purchase = JSONObject().put("productId", productId).put("kind", 2).put("purchaseState", 0)
            .put("purchaseToken", "token-" + System.nanoTime()).toString()
        Iap.owned += productId to purchase
        return PurchaseResultInfo(0, "", purchase, "stand-in")
    }

    /**
     * A null or empty token removes every owned purchase here; Huawei IAP consumes only that
     * token's purchase.
     */
    fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult> {
        Iap.owned.removeAll { it.second.contains(req.purchaseToken.orEmpty()) }
        return Task.of(ConsumeOwnedPurchaseResult())
    }

    fun startIapActivity(req: StartIapActivityReq): Task<StartIapActivityResult> = Task.of(StartIapActivityResult())
}
