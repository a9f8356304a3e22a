/*
 * Kept interface that receives a possibly null PromotionPlan and exposes two parameterless init
 * hooks.
 */
package com.base.subscribe

import androidx.annotation.Keep
import report.sdk.core.PromotionPlan

@Keep
interface InitListener {
    fun onPromotionPlanLoaded(promotionPlan: PromotionPlan?)
    fun initOaId()
    fun initAntiFraud()
}
