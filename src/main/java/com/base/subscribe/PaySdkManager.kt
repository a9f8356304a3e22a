/*
 * Wraps PaySdk for the subscription screens. It turns a Sku's price fields into display strings
 * through callbacks, and runs Huawei and Honor login, update checks and purchase queries only when
 * the device supports that channel. perLoadProduct queries a page's skus and stores them in
 * SkuDataHolder under the page key, and clearLocalDataByPage and clearAllLocalData remove those
 * entries. querySubscribeInfo merges the renewal status of channels 5, 1 and 7 into one VIP flag
 * and channel. clearTestVip resets the VIP on the SDK and in local prefs, then reloads the user.
 */
package com.base.subscribe

import android.app.Activity
import androidx.annotation.Keep
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.mainScope
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.platform.checkHMSCore
import com.tools.pay.platform.loginHonor
import com.tools.pay.platform.loginHuawei
import com.tools.pay.platform.openHuaweiSubscriptionPage
import com.tools.pay.platform.queryHonorOwnedPurchases
import com.tools.pay.platform.queryHuaweiOwnedPurchases
import com.tools.pay.utils.PayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import phonelogin.ui.CoroutineErrorHandler
import com.base.subscribe.utils.AmountUtil as PriceFormatter
import prefs.Sp
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.SkuLabelBuilder
import app.subscribe.ui2.SkuLabelWithSuffix

@Keep
object PaySdkManager {

    const val CODE_ALREADY_IS_VIP = "H3017" // 已经是会员

    private const val TAG = "PaySdkManager"
    fun isSupportHuaweiPay(): Boolean = PayUtils.isSupportHuaweiPay()
    fun isSupportHonorPay(): Boolean = PayUtils.isSupportHonorPay()

    val PAGE_MULTIPLE = "page1"
    val PAGE_EXIT_DIALOG = "page2"
    val PAGE_UN_PAY_DIALOG = "page3"
    val PAGE_SINGLE = "page4"
    val PAGE_DISCOUNT = "page5"

    /**
     * 是否需要原始价格占位符
     */
    fun isNeedOriginalPricePlaceholder(sku: Sku?): Boolean {
        // True only for a non-null sku whose price is strictly above zero, so a null sku or a
        // price of 0 both give false.
        return sku?.price?.let { it > 0L } ?: false
    }

    fun getOriginalPrice(sku: Sku?, callback: ((String) -> Unit)? = null) {
        // A null sku or null callback makes this a silent no-op, and the callback is never
        // invoked.
        if (sku == null || callback == null) return
        callback("¥" + PriceFormatter.changeF2Y(sku.price.toString()))
    }

    /**
     * 是否永久会员商品
     */
    fun isForeverVipSku(sku: Sku?): Boolean {
        // A null sku gives false, because null is never equal to 4.
        return sku?.customBusinessType == 4
    }

    fun getAutoSubPrice(sku: Sku?, callback: ((String) -> Unit)? = null) {
        if (sku == null || callback == null) return
        // Like the other price getters, the raw field goes through toString and changeF2Y. Unlike
        // getOriginalPrice, no "¥" prefix is added.
        callback(PriceFormatter.changeF2Y(sku.subscribePrice.toString()))
    }

    fun getShowPrice(sku: Sku?, callback: ((String) -> Unit)? = null) {
        if (sku == null || callback == null) return
        callback(PriceFormatter.changeF2Y(sku.showPrice.toString()))
    }

    fun getSkuTag(sku: Sku?, callback: ((String) -> Unit)? = null) {
        // SkuLabelBuilder is passed as the callback, so it receives the "¥"-prefixed original
        // price. Since that wrapper is never null, only a null sku stops the call, even when
        // callback is null.
        getOriginalPrice(sku, SkuLabelBuilder(sku, callback))
    }

    fun getTimerTag(sku: Sku?, pageType: String, callback: ((String) -> Unit)? = null) {
        // Same flow as getSkuTag, but the wrapper also receives pageType.
        getOriginalPrice(sku, SkuLabelWithSuffix(sku, pageType, callback))
    }

    fun clearLocalUserInfo() {
        Sp.userInfoSp.clear()
    }

    fun clearLocalDataByPage(page: String) {
        SkuDataHolder.clear(page)
    }

    fun clearAllLocalData() {
        SkuDataHolder.clearAll()
    }

    /**
     * 预加载
     *
     * @param page        页面类型
     * @param payChanelList 支付渠道列表
     * @return 商品列表
     */
    suspend fun perLoadProduct(
        page: String,
        payChanelList: List<Int> = listOf(1),
    ): List<Sku> {
        val isAutoQueryThirdSku = isNeedQueryThirdSku(payChanelList)
        Logger2.log(TAG, "预加载的 Page = $page , isAutoQueryThirdSku = $isAutoQueryThirdSku")
        // A null result becomes an empty list, so the cache for this page is overwritten with an
        // empty list rather than left as it was.
        val data: List<Sku> = PaySdk.querySkus(page, isAutoQueryThirdSku) ?: emptyList()
        data.let {
            SkuDataHolder.saveLocalDataList(page, it)
        }

        return data
    }

    /**
     * 是否需要查询第三方商品ID
     *
     * @param supportPayChanelList 支持的支付渠道列表
     * @return [true]需要查询第三方商品ID，[false]不需要查询第三方商品ID
     */
    fun isNeedQueryThirdSku(supportPayChanelList: List<Int>): Boolean {
        // 5: 华为, 7: 荣耀
        return supportPayChanelList.contains(5) && isSupportHuaweiPay() ||
                (supportPayChanelList.contains(7) && isSupportHonorPay())
    }

    /**
     * 判断华为商品
     */
    fun isHuaWeiSku(payChancel: Int): Boolean {
        return 5 == payChancel
    }

    /**
     * 判断荣耀商品
     */
    fun isHonorSku(payChancel: Int): Boolean {
        return 7 == payChancel
    }

    /**
     * 检查华为HMS Core是否需要更新
     */
    fun checkHuaWeiAppUpdate(activity: Activity) {
        if (isSupportHuaweiPay())
            PaySdk.checkHMSCore(activity)
    }

    /**
     * 强制登录华为（不校验环境）
     *
     */
    fun forceLoginHuaWeiWithoutCheckEnv(activity: Activity, loginListener: LoginListener?) {
        // Skips the isSupportHuaweiPay check that loginHuaWei applies.
        PaySdk.loginHuawei(activity, loginListener)
    }

    /**
     * 登录华为
     */
    fun loginHuaWei(activity: Activity, loginListener: LoginListener?) {
        // On an unsupported device nothing happens and loginListener is never called.
        if (isSupportHuaweiPay())
            PaySdk.loginHuawei(activity, loginListener)
    }

    /**
     * 强制登录荣耀（不校验环境）
     */
    fun forceLoginHonorWithoutCheckEnv(activity: Activity, loginListener: LoginListener?) {
        PaySdk.loginHonor(activity, loginListener)
    }

    /**
     * 登录荣耀
     */
    fun loginHonor(activity: Activity, loginListener: LoginListener?) {
        if (isSupportHonorPay())
            PaySdk.loginHonor(activity, loginListener)
    }

    /**
     * 调用登录成功后，调用此方法
     *
     */
    fun onLoginSuccess() {
        PaySdk.onLoginSuccess()
    }

    /**
     * 跳转华为管理订阅页面
     *
     */
    fun openHuaWeiSubscriptionPage(activity: Activity, productId: String?) {
        if (isSupportHuaweiPay())
            PaySdk.openHuaweiSubscriptionPage(activity, productId)
    }

    /**
     * 获取华为已拥有订阅列表
     */
    suspend fun queryHuaweiOwnedPurchases(skuType: Int): List<String> {
        return if (isSupportHuaweiPay())
            // An unsupported device gets a one-element list, not an empty one, so isEmpty() on the
            // result is false.
            PaySdk.queryHuaweiOwnedPurchases(skuType)
        else listOf("")
    }

    /**
     * 获取荣耀已拥有订阅列表
     */
    suspend fun queryHonorOwnedPurchases(skuType: Int): List<String> {
        return if (isSupportHonorPay()) PaySdk.queryHonorOwnedPurchases(skuType)
        else listOf("")
    }

    /**
     * 获取已拥有商品的订阅信息
     */
    fun querySubscribeInfo(
        scope: CoroutineScope,
        onRes: (isVip: Boolean, type: Int) -> Unit,
    ) {
        scope.launch {
            runCatching {
                // 5: 华为, 1: 支付宝, 7: 荣耀
                val huaWeiDeferred = async {
                    // The three async queries start before any await, so they run concurrently.
                    // Awaiting in a fixed order only decides when the last result is read.
                    PaySdk.querySubscribeInfo(5)
                }
                val zhiFuBaoDeferred = async {
                    PaySdk.querySubscribeInfo(1)
                }
                val honorDeferred = async {
                    PaySdk.querySubscribeInfo(7)
                }

                val huaweiResult = huaWeiDeferred.await()
                val zhifubaoResult = zhiFuBaoDeferred.await()
                val honorResult = honorDeferred.await()

                // A null result, or any status other than 1, counts as not VIP.
                val isVipHuaWei = huaweiResult?.renewalStatus == 1
                val isVipHonor = honorResult?.renewalStatus == 1
                val isVipZFB = zhifubaoResult?.renewalStatus == 1

                // Honor wins over Huawei, and Huawei wins over Alipay. For example, if both Huawei
                // and Alipay report status 1, type is 5.
                val type = when {
                    isVipHonor -> 7
                    isVipHuaWei -> 5
                    isVipZFB -> 1
                    else -> -1
                }

                // 回调结果（是否是VIP，支付渠道）
                onRes(type != -1, type)
            }.onFailure {
                // 异常则返回默认值
                onRes(false, -1)
            }
        }
    }

    /**
     * 清除测试账号的VIP
     */
    fun clearTestVip(onClear: () -> Unit) {
        // The steps run in order on Main. Local user info is cleared only after clearVip succeeds,
        // and queryUser then reloads it. If any step throws, the rest are skipped and onClear is
        // not called.
        mainScope.launch(CoroutineErrorHandler(null as ((Throwable) -> Unit)?) + Dispatchers.Main) {
            PaySdk.clearVip()
            clearLocalUserInfo()
            UserManager.queryUser()
            onClear()
        }
    }
}
