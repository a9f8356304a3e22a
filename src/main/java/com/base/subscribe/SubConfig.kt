/*
 * Immutable settings for the subscription module, where only baseTk and versionCode are required.
 * The defaults are the Production env, isDebug false, the Subscribe style, flavor "common",
 * isForceLoginPay true, and null pushConfig and honorInitConfig.
 */
package com.base.subscribe

import androidx.annotation.Keep
import androidx.annotation.StyleRes
import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env
import com.tools.pay.Production
import com.tools.pay.PushConfig

@Keep
data class SubConfig(
    val baseTk: String,
    val versionCode: Int,
    val env: Env = Production,
    val isDebug: Boolean = false,
    @param:StyleRes val themeRes: Int = R.style.Subscribe,
    val flavor: String = "common",
    val isForceLoginPay: Boolean = true,
    val pushConfig: PushConfig? = null,
    val honorInitConfig: HonorInitConfig? = null
) {
    /**
     * Lists every property except env, with most of them on separate lines.
     */
    override fun toString(): String {
        return "SubConfig(baseTk='$baseTk',\n versionCode=$versionCode,\n isDebug=$isDebug,\n themeRes=$themeRes,\n flavor='$flavor',\n isForceLoginPay=$isForceLoginPay,\n pushConfig=$pushConfig \n honorInitConfig = $honorInitConfig   )"
    }
}
