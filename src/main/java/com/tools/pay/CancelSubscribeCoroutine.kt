/*
 * Cancels the subscription for the channel chosen in SubInfoActivity and reports the outcome in a
 * dialog. runCancelSubscribe shows a loading indicator around PaySdk.cancelSubscribe, then builds
 * one ConfirmDialog. On success or the H4041 reply, the subscription is reloaded when the dialog
 * is dismissed. On other failures, channel 5 or 1 gets a button that opens the Huawei subscription
 * page or the Alipay settings page.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.platform.Huawei

suspend fun runCancelSubscribe(activity: com.tools.pay.ui.SubInfoActivity) {
    PaySdk.showLoading(activity)
    val result = PaySdk.cancelSubscribe(activity.selectedIndex)
    // Loading is hidden before any dialog is built, whatever the result, including null.
    PaySdk.hideLoading(activity)
    val d: BaseDialog =
        if (result?.message?.isSuccess() == true && result.result == true) {
            ConfirmDialog(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
                .addButton(activity.getString(R.string.ok), null)
                .apply {
                    setOnDismissListener { _ ->
                        activity.loadSubscription()
                    }
                }
        } else {
            // H4041 gets its own message and the same reload on dismiss as success.
            if (result?.message?.messageInfo == "H4041") {
                ConfirmDialog(activity)
                    .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                    .addButton(activity.getString(R.string.ok), null)
                    .apply {
                        setOnDismissListener { _ ->
                            activity.loadSubscription()
                        }
                    }
            } else {
                // selectedIndex is set by refreshSubInfo from the queried pay channel: 5 offers
                // the Huawei page, 1 the Alipay settings, and any other value, including -1, only
                // an OK button.
                when (activity.selectedIndex) {
                    5 -> ConfirmDialog(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_huawei_sub_fail))
                        .addButton(activity.getString(R.string.pay_sdk_open_huawei),
                            { v -> openHuaweiSubscription(activity, v) })
                    1 -> ConfirmDialog(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                        .addButton(activity.getString(R.string.pay_sdk_open_alipay), { v -> openAlipaySettings(v) })
                    else -> ConfirmDialog(activity)
                        .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail_toast))
                        .addButton(activity.getString(R.string.ok), null)
                }
            }
        }
    d.show()
}

fun openAlipaySettings(v: android.view.View) {
    PaySdk.openAlipaySettingPage()
}

// Opens the Huawei subscription page through reflection; failures are only logged.
fun openHuaweiSubscription(activity: com.tools.pay.ui.SubInfoActivity, v: android.view.View) {
    // INSTANCE is read as a static field with a null receiver, and null is passed as the String
    // argument.
    runCatching {
        Huawei::class.java
            .getField("INSTANCE")
            .get(null)
            .let { inst ->
                Huawei::class.java
                    .getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java)
                    .invoke(inst, activity, null)
            }
    }.onFailure { it.printStackTrace() }
}
