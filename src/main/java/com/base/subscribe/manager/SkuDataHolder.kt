/*
 * Turns payment SDK Sku lists into ProductEntity objects for a page. Each sku's external JSON is
 * parsed by Gson into SkuExternal. Blank JSON becomes "{}" when mAllowExternalEmpty is set.
 * isSkuEnable then filters by pay channel and by the single or show flag. Huawei and Honor skus
 * have their price fields rewritten in place before use. findFirstTargetSku picks one entity and
 * tries default-selected skus first. mergeSkuList groups skus by tag into entities that hold one
 * sku per pay channel. It keeps at most one default selection and can drop products whose
 * countdown has ended. A separate per-page map caches raw Sku lists between calls.
 */
package com.base.subscribe.manager

import android.text.TextUtils

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.platform.honorShowPrice
import com.tools.pay.platform.honorSubPrice
import com.tools.pay.platform.honorTrialPrice
import com.tools.pay.platform.huaweiShowPrice
import com.tools.pay.platform.huaweiSubPrice
import com.tools.pay.platform.huaweiTrialPrice
import com.tools.pay.platform.isHuaweiOnTrial

import java.util.concurrent.ConcurrentHashMap

import app.subscribe.ui2.Logger2
import app.subscribe.ui2.SkuDetailCreator

@Keep
object SkuDataHolder {

    private const val TAG = "SkuDataHolder"

    /**
     * Per-page cache of raw Sku lists. Only saveLocalDataList writes to it, and only clear and
     * clearAll remove entries. The concurrent map allows access from several threads without extra
     * locking.
     */
    private val mPageDataMap = ConcurrentHashMap<String, List<Sku>>()

    /**
     * 允许 external 为空时使用默认的空 json
     */
    private var mAllowExternalEmpty = false
    /**
     * Changes parsing for every later createNewSkuDetail and mergeSkuList call, because the flag
     * lives in a shared singleton.
     */
    internal fun setAllowExternalEmpty(allow: Boolean) {
        mAllowExternalEmpty = allow
    }


    private fun formatExternal(external: String?): String? {
        // With the flag set, null or blank input becomes "{}", so Gson returns an object with no
        // fields filled from JSON and the sku stays a candidate. With the flag clear, a null or
        // empty value makes callers skip the sku.
        return if (mAllowExternalEmpty && external.isNullOrBlank()) {
            "{}"
        } else {
            external
        }
    }

    /**
     * 为目标页面类型创建商品对象，不满足条件时返回 null
     */
    fun createNewSkuDetail(
        isSingle: Boolean,
        targetSubPage: String,
        sku: Sku,
        payChanelConfig: PayChanelConfig?,
    ): ProductEntity? {
        // Stays null unless parsing, isSkuEnable and the tag callback all produce an entity.
        var productEntity: ProductEntity? = null
        val json = formatExternal(sku.external)
        if (!TextUtils.isEmpty(json)) {
            val external: SkuExternal? =
                Gson().fromJson<SkuExternal>(json, TypeToken.get(SkuExternal::class.java).type)
            // A null parse result, as from a JSON null, leaves the sku rejected.
            if (external != null) {
                val skuEnable = isSkuEnable(
                    isSingle,
                    external,
                    sku,
                    payChanelConfig?.supportPayChanelList
                )
                Logger2.info(TAG, "${sku.name} , payChannel = ${sku.payChannel} , interval = ${external.interval} , 是否为目标商品 = $skuEnable")
                if (skuEnable) {
                    // Both calls mutate the caller's Sku, so its price fields change even if no
                    // entity is produced below.
                    trySetHuaWeiSkuInfo(sku)
                    trySetHonorSkuInfo(sku)
                    // A plain sku is kept; a countdown sku only while its page's countdown runs.
                    val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    // The entity is read from ref after getSkuTag returns. If nothing was stored
                    // there, the method returns null.
                    PaySdkManager.getSkuTag(sku, SkuDetailCreator(sku, targetSubPage, external, ref))
                    productEntity = ref.element as ProductEntity?
                }
            }
        }
        return productEntity
    }

    /**
     * 查找未支付弹窗的目标商品
     */
    fun findUnPayDialogSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
    ): ProductEntity? {
        // Non-single lookup, so isSkuEnable checks isShowEnable rather than isEnableSingleSku.
        return findFirstTargetSku(
            false,
            page,
            paySdkSkuList,
            payChanelConfig,
        )
    }

    /**
     * 保存页面的商品列表缓存
     */
    fun saveLocalDataList(
        page: String,
        list: List<Sku>?,
    ) {
        // An empty page name is ignored, and a null list leaves any cached list for that page in
        // place.
        if (TextUtils.isEmpty(page)) {
            return
        }
        list?.let {
            mPageDataMap.put(page, it)
        }
    }

    fun getMultiProductList(page: String): List<Sku>? {
        return mPageDataMap[page]
    }

    fun isLocalMultiHadData(page: String): Boolean {
        // True only when a cached list exists and has at least one sku.
        return !getMultiProductList(page).isNullOrEmpty()
    }

    fun findSingleSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
    ): ProductEntity? {
        // Single mode: isSkuEnable requires isEnableSingleSku.
        return findFirstTargetSku(
            true,
            page,
            paySdkSkuList,
            payChanelConfig,
        )
    }

    /**
     * Same non-single lookup as findUnPayDialogSku; only the name differs.
     */
    fun findExitDialogSku(
        page: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
    ): ProductEntity? {
        return findFirstTargetSku(
            false,
            page,
            paySdkSkuList,
            payChanelConfig,
        )
    }

    /**
     * Also the plain non-single lookup, with no discount-specific filtering.
     */
    fun findDiscountSku(
        page: String,
        paySdkSkuList: List<Sku>?, payChanelConfig: PayChanelConfig? = null,
    ): ProductEntity? {
        return findFirstTargetSku(
            false,
            page,
            paySdkSkuList,
            payChanelConfig
        )
    }

    /**
     * 查找第一个目标商品，优先默认选中的商品
     */
    fun findFirstTargetSku(
        isSingle: Boolean = false,
        targetSubPage: String,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
    ): ProductEntity? {
        // Returns the first sku that yields an entity. Default-selected skus are tried first, then
        // the whole list in order. Example: for [A, B(default)], B is taken if it passes. If B
        // fails, the second pass tries A, then B again.
        Logger2.info(TAG, "本次要查找的目标商品类型 subType = $targetSubPage")
        var targetSku: ProductEntity? = null
        // Local to one call and keyed by sku tag, so a tag that already produced an entity is not
        // built again.
        val resultMap = ConcurrentHashMap<String, ProductEntity>()

        // First pass: only skus flagged defaultSelected.
        paySdkSkuList?.forEach { element ->
            if (element.defaultSelected) {
                PaySdkManager.getSkuTag(element) { tag ->
                    if (targetSku == null && !resultMap.containsKey(tag)) {
                        createNewSkuDetail(isSingle, targetSubPage, element, payChanelConfig)?.let {
                            resultMap[tag] = it
                            targetSku = it
                        }
                    }
                }
            }
        }

        // Fallback pass over every sku. It does nothing once the first pass has found a target.
        paySdkSkuList?.forEach { element ->
            PaySdkManager.getSkuTag(element) { tag ->
                if (targetSku == null && !resultMap.containsKey(tag)) {
                    createNewSkuDetail(isSingle, targetSubPage, element, payChanelConfig)?.let {
                        resultMap[tag] = it
                        targetSku = it
                    }
                }
            }
        }

        return targetSku
    }


    @Keep
    fun mergeSkuList(
        pageType: String,
        isSingle: Boolean,
        paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null,
        isRemoveCountDownProduct: Boolean = true,
    ): List<ProductEntity> {
        Logger2.info(TAG, "本次要合并的商品页面类型 pageType = $pageType")
        // Entities appear in input order. Skus sharing a key fold into the first entity with that
        // key.
        val targetSkuList = mutableListOf<ProductEntity>()
        paySdkSkuList?.run {
            val skuResultMap = ConcurrentHashMap<String, ProductEntity>()
            // 是否已有默认选中的商品
            var hasDefaultSelected = false
            forEach { sku ->
                // json 数据不对，没法解析成我们自定义的一些字段
                val json = formatExternal(sku.external)
                if (!TextUtils.isEmpty(json)) {
                    val productEntity: SkuExternal? =
                        Gson().fromJson<SkuExternal>(json, TypeToken.get(SkuExternal::class.java).type)
                    if (productEntity != null) {
                        val skuEnable = isSkuEnable(
                            isSingle,
                            productEntity,
                            sku,
                            payChanelConfig?.supportPayChanelList
                        )
                        Logger2.info(TAG, "${sku.name} , payChannel = ${sku.payChannel} , interval = ${productEntity.interval} , 是否为目标商品 = $skuEnable")
                        if (skuEnable) {
                            trySetHuaWeiSkuInfo(sku)
                            trySetHonorSkuInfo(sku)
                            // Fallback key used if getSkuTag does not supply one. Example: name
                            // "VIP", price 100, skuType 2 gives "VIP1002".
                            var key = sku.name + sku.price + sku.skuType
                            PaySdkManager.getSkuTag(sku) { key = it }
                            Logger2.info(TAG, "当前sku的特征值 = $key")
                            if (skuResultMap.containsKey(key)) {
                                val item = skuResultMap[key]
                                // A default is already taken, so this duplicate's flag is cleared
                                // on the caller's Sku.
                                if (hasDefaultSelected) {
                                    // 已有默认选中的商品时，重复的商品不再默认选中
                                    sku.defaultSelected = false
                                } else {
                                    // Without an earlier default, a default-flagged duplicate
                                    // promotes the existing entity to default.
                                    if (sku.defaultSelected && item != null) {
                                        item.isDefaultSelected = true
                                        hasDefaultSelected = true
                                    }
                                }
                                // Adds this channel's sku to the existing entity, so one product
                                // can carry skus for several pay channels.
                                item?.putPaySku(sku.payChannel, sku)
                            } else {
                                val newItem = ProductEntity()
                                newItem.sku = sku
                                newItem.external = productEntity
                                newItem.putPaySku(sku.payChannel, sku)
                                val notTimerSku = productEntity.isNotTimerSku
                                PaySdkManager.getTimerTag(sku, pageType) { timerTag ->
                                    // 倒计时已结束的商品按需移除
                                    val isCountDownEnd = !notTimerSku &&
                                            ProductDownTimeManager.getStartTime(timerTag) != ProductDownTimeManager.TIME_INIT &&
                                            ProductDownTimeManager.isTimeEnd(timerTag, productEntity.interval)
                                    // A skipped sku is not put in skuResultMap, so a later sku
                                    // with the same key is evaluated again. The default flag goes
                                    // only to kept entities.
                                    if (!isRemoveCountDownProduct || !isCountDownEnd) {
                                        if (hasDefaultSelected) {
                                            sku.defaultSelected = false
                                        } else if (sku.defaultSelected) {
                                            newItem.isDefaultSelected = true
                                            hasDefaultSelected = true
                                        }
                                        skuResultMap[key] = newItem
                                        targetSkuList.add(newItem)
                                    }
                                }
                            }
                        }
                    } else {
                        Logger2.info(TAG, sku.name + " 的 external 信息不对")
                    }
                } else {
                    Logger2.info(TAG, sku.name + " 的 external 信息为 null")
                }
            }
        }
        Logger2.info(TAG, "最终查询的结果数 targetSkuList.size = " + targetSkuList.size)

        return targetSkuList
    }


    fun clear(page: String) {
        mPageDataMap.remove(page)
    }

    fun clearAll() {
        mPageDataMap.clear()
    }

    /**
     * 根据支持的支付渠道和页面类型判断商品是否可用，未配置渠道时默认支持微信和支付宝
     */
    private fun isSkuEnable(
        isSingle: Boolean,
        productEntity: SkuExternal,
        sku: Sku,
        supportPayChanelList: List<Int>?,
    ): Boolean {
        supportPayChanelList?.let {
            // With a channel list, the sku's channel must appear in it. An empty list rejects
            // every sku.
            if (!it.contains(sku.payChannel)) {
                Logger2.debug(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                return false
            }
        }
        if (supportPayChanelList == null) {
            Logger2.debug(TAG, "使用默认支持的支付方式：微信+支付宝")
            // Without a configured list, only channels 0 and 1 pass.
            if (sku.payChannel != 0 && sku.payChannel != 1) {
                Logger2.debug(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                return false
            }
        }
        // The channel check passed, so the page mode decides: the single flag for single pages,
        // the show flag otherwise.
        return if (isSingle) productEntity.isEnableSingleSku else productEntity.isShowEnable
    }

    private fun trySetHonorSkuInfo(sku: Sku?) {
        sku?.run {
            // Rewrites only when Honor pay is supported and the channel is an Honor channel; other
            // skus are left untouched.
            val isHonorSku = PaySdkManager.isSupportHonorPay() && PaySdkManager.isHonorSku(payChannel)
            Logger2.debug(TAG, "trySetHonorSkuInfo() 荣耀，isHonorSku => ${isHonorSku}")
            if (isHonorSku) {
                Logger2.debug(TAG, "荣耀，旧的 sku => $this")
                price = honorShowPrice(this)
                // skuType 2 is treated as a subscription; any other type gets subscribePrice 0.
                val isSubSku = skuType == 2
                Logger2.debug(TAG, "荣耀，是否为订阅商品，isSubSku => ${isSubSku}")
                subscribePrice = if (isSubSku) {
                    honorSubPrice(this)
                } else {
                    0L
                }

                // Uses the trial price when the sku is on trial or Honor reports a non-zero trial
                // price; otherwise uses the normal show price.
                showPrice = if (isOnTrial || honorTrialPrice(this) != 0L) {
                    Logger2.debug(TAG, "荣耀，当前商品为试用商品 , 价格 => ${honorTrialPrice(this)}")
                    honorTrialPrice(this)
                } else {
                    honorShowPrice(this)
                }
                Logger2.debug(TAG, "荣耀，设置过的 sku => $this")
            }
        }
    }

    private fun trySetHuaWeiSkuInfo(sku: Sku?) {
        sku?.run {
            // Same rewrite as the Honor path, gated on Huawei support and a Huawei channel.
            val isHwSku = PaySdkManager.isSupportHuaweiPay() && PaySdkManager.isHuaWeiSku(payChannel)
            Logger2.debug(TAG, "trySetHuaWeiSkuInfo() 华为，isHwSku => ${isHwSku}")
            if (isHwSku) {
                Logger2.debug(TAG, "华为，旧的 sku => $this")
                price = huaweiShowPrice(this)
                val isSubSku = skuType == 2
                Logger2.debug(TAG, "华为，是否为订阅商品，isSubSku => ${isSubSku}")
                subscribePrice = if (isSubSku) {
                    huaweiSubPrice(this)
                } else {
                    0L
                }

                // The Huawei path checks isHuaweiOnTrial instead of a non-zero trial price.
                showPrice = if (isOnTrial || isHuaweiOnTrial(this)) {
                    Logger2.debug(TAG, "华为，当前商品为试用商品 , 价格 => ${huaweiTrialPrice(this)}")
                    huaweiTrialPrice(this)
                } else {
                    huaweiShowPrice(this)
                }
                Logger2.debug(TAG, "华为，设置过的 sku => $this")
            }
        }
    }

    /**
     * 渠道 5 和 7 的商品缺少三方 sku 时视为无效
     */
    fun isThirdSkuNull(sku: Sku): Boolean {
        // Example: channel 7 with thirdSku set returns false, and channel 0 with no thirdSku also
        // returns false.
        return (sku.payChannel == 5 || sku.payChannel == 7) && sku.thirdSku == null
    }

}
