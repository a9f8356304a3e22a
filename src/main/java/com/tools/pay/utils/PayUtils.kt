/*
 * Each check needs both the platform registered in ChannelRegistry and a matching device maker.
 */
package com.tools.pay.utils

import android.os.Build
import com.tools.pay.ChannelRegistry
import com.tools.pay.PaySdk

/** Which stores' payments this device takes: the maker's store when its platform is registered. */
object PayUtils {
    /**
     * Matches manufacturer or brand ignoring case, so a device branded redmi counts for the Xiaomi
     * check.
     */
    private fun maker(vararg names: String) = names.any { Build.MANUFACTURER.equals(it, true) || Build.BRAND.equals(it, true) }

    @JvmStatic
    fun isSupportHuaweiPay(): Boolean = ChannelRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HUAWEI) && maker("HUAWEI")

    @JvmStatic
    fun isSupportHonorPay(): Boolean = ChannelRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_HONOR) && maker("HONOR")

    @JvmStatic
    fun isSupportXiaomiPay(): Boolean = ChannelRegistry.platforms.containsKey(PaySdk.PAY_CHANNEL_XIAOMI) && maker("Xiaomi", "Redmi")
}
