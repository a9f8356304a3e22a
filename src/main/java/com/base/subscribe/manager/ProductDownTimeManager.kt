/*
 * Stores a countdown start time per tag in shared preferences under "start_time_<tag>", with -1
 * meaning not yet started. The end time is start plus interval times unit, and the remaining time
 * is that end minus now, floored at 0. Callers set mSingleProduct and mMultipleProduct; the home
 * helpers use the single product while its countdown runs, otherwise the multiple one. They
 * resolve each product's timer tag through PaySdkManager.getTimerTag before reading the stored
 * time. saveStartTime writes only while the tag is unset, so resetStartTime must run before a
 * countdown can restart.
 */
package com.base.subscribe.manager

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity

import kotlin.math.max

import app.subscribe.ui2.SharePrefsProvider

/**
 * APP 内部商品倒计时工具类
 */
@Keep
object ProductDownTimeManager {

    /**
     * 一小时的毫秒数
     */
    const val ONE_HOUR: Long = 1 * 60 * 60 * 1000

    /**
     * Assigned from outside; isShowSingle and getHomeAllRemainderTime read it on every call, so a
     * null here sends the home helpers to mMultipleProduct.
     */
    var mSingleProduct: ProductEntity? = null
    var mMultipleProduct: ProductEntity? = null

    /**
     * 标记开始时间未初始化
     */
    const val TIME_INIT = -1L

    const val INTERVAL_TIME: Long = 10

    val END_TIME = arrayListOf("00", "00", "00", "00")


    /**
     * 仅在开始时间未初始化时保存
     */
    fun saveStartTime(
        skuTag: String,
        time: Long,
    ) {
        // Keeps the first recorded start across repeated calls, so reopening a page does not
        // restart the countdown.
        if (isTimeNeedInit(skuTag)) {
            SharePrefsProvider.instance.value.putLong("start_time_$skuTag", time)
        }
    }

    /**
     * 是否需要初始化时间
     */
    private fun isTimeNeedInit(skuTag: String): Boolean {
        return getStartTime(skuTag) == TIME_INIT
    }

    /**
     * 重置开始时间
     */
    fun resetStartTime(skuTag: String) {
        SharePrefsProvider.instance.value.putLong("start_time_$skuTag", TIME_INIT)
    }

    /**
     * Measures interval in hours, e.g. interval 24 gives a 86,400,000 ms window.
     */
    fun getAllRemainderTime(skuTag: String, interval: Int): Long {
        return getAllRemainderTime(skuTag, interval, ONE_HOUR)
    }

    /**
     * 获取总的倒计时剩余时间
     */
    fun getAllRemainderTime(
        skuTag: String,
        interval: Int,
        unit: Long,
    ): Long {
        // Int times Long is computed as Long. Example: start 1,000,000, interval 2, unit ONE_HOUR
        // gives end 8,200,000, so at now 8,000,000 the result is 200,000. An unset start of -1
        // puts the end near the epoch, so the result is 0.
        return max(SharePrefsProvider.instance.value.getLong("start_time_$skuTag", TIME_INIT) + interval * unit - System.currentTimeMillis(), 0L)
    }


    /**
     * Hours only; reaching the end exactly counts as ended, and an unset start also reads as
     * ended.
     */
    fun isTimeEnd(skuTag: String, interval: Int): Boolean {
        return (
                SharePrefsProvider.instance.value.getLong("start_time_$skuTag", TIME_INIT)
                        + interval * ONE_HOUR
                ) <= System.currentTimeMillis()
    }

    fun getStartTime(skuTag: String): Long {
        return SharePrefsProvider.instance.value.getLong("start_time_$skuTag", TIME_INIT)
    }


    /**
     * 当前倒计时界面总的剩余的时间
     */
    fun getHomeAllRemainderTime(): Long {
        // This branch runs only after isShowSingle has found mSingleProduct non-null and not
        // ended.
        return if (isShowSingle()) {
            var tag = ""
            PaySdkManager.getTimerTag(
                mSingleProduct?.sku,
                PaySdkManager.PAGE_SINGLE,
            ) { tag = it }
            getAllRemainderTime(tag, mSingleProduct?.external?.interval ?: 0)
        } else {
            var tag = ""
            PaySdkManager.getTimerTag(
                mMultipleProduct?.sku,
                PaySdkManager.PAGE_MULTIPLE,
            ) { tag = it }
            // Without a multiple product the home countdown is 0, so isHomeShowTimer returns
            // false.
            mMultipleProduct?.let { getAllRemainderTime(tag, it.external?.interval ?: 0) } ?: 0L
        }
    }

    fun isHomeShowTimer(): Boolean {
        return getHomeAllRemainderTime() > 0
    }

    fun isShowSingle(): Boolean {
        // False when there is no single product; otherwise true while its countdown under the
        // single-page timer tag has not ended.
        return mSingleProduct?.let {
            var tag = ""
            PaySdkManager.getTimerTag(
                it.sku,
                PaySdkManager.PAGE_SINGLE,
            ) { timerTag -> tag = timerTag }
            !isTimeEnd(tag, it.external?.interval ?: 0)
        } ?: false
    }


}
