/* Stand-in for Huawei IAP's request and result beans (not served): the fields the pay code reads and writes. */
package com.huawei.hms.iap.entity

import android.app.Activity
import com.huawei.hms.support.api.client.Status
import org.json.JSONObject

class IsEnvReadyResult(val returnCode: Int, val errMsg: String?)
class ProductInfoReq { var priceType = 0; var productIds: List<String>? = null }
class ProductInfo(val productId: String, val priceType: Int, val microsPrice: Long) {
    /**
     * This always shows ¥ plus the bare quotient (6_000_000 micros shows ¥6.0), whereas IAP gives
     * the store's formatted price string.
     */
    val price: String get() = "¥" + microsPrice / 1_000_000.0
    val subSpecialPriceMicros: Long get() = microsPrice
    val subFreeTrialPeriod: String? get() = null
}
class ProductInfoResult(val productInfoList: List<ProductInfo>)
class OwnedPurchasesReq { var priceType = 0 }
class OwnedPurchasesResult(
    val inAppPurchaseDataList: List<String>,
    val inAppSignature: List<String>,
    val itemList: List<String>,
) {
    val placedInappPurchaseDataList: List<String> get() = emptyList()
    val placedInappSignatureList: List<String> get() = emptyList()
}
class PurchaseIntentReq { var productId: String? = null; var priceType = 0; var developerPayload: String? = null }
class PurchaseIntentResult(val status: Status?)
class PurchaseResultInfo(val returnCode: Int, val errMsg: String?, val inAppPurchaseData: String, val inAppDataSignature: String)
class StartIapActivityReq { var type = 0; var subscribeProductId: String? = null }
/**
 * The body is empty, so no page opens, unlike IAP, which starts its store page.
 */
class StartIapActivityResult { fun startActivity(activity: Activity) {} }
class ConsumeOwnedPurchaseReq { var purchaseToken: String? = null }
class ConsumeOwnedPurchaseResult

class InAppPurchaseData(json: String) {
    private val o = JSONObject(json)
    val kind: Int get() = o.optInt("kind")
    val purchaseState: Int get() = o.optInt("purchaseState", -1)
    val purchaseToken: String get() = o.optString("purchaseToken")
    object PurchaseState { const val PURCHASED = 0 }
}
