package com.tools.pay

import android.app.Activity
import android.widget.ImageView
import com.tools.pay.entity.SubscribeRecord

/** The pay server a build talks to; the endpoint.pay property, where set, wins over its host. */
open class Env(val host: String)

object Production : Env("https://api.example")

/** Push set-up: the push service's app key and secret, and who hears of new messages. */
class PushConfig(
    val appKey: String,
    val messageSecret: String,
    val pushMessageHandler: PushMessageHandler? = null,
)

interface PushMessageHandler {
    fun onNewMessage(pushMessage: com.tools.pay.entity.PushMessage)
    fun onNotificationClick(pushMessage: com.tools.pay.entity.PushMessage)
}

/** Hooks the host may give the SDK's own pages. */
class UiBridge(
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null,
    val showRefundContact: ((Activity, SubscribeRecord) -> Unit)? = null,
    val loadAvatar: ((ImageView) -> Unit)? = null,
)

/**
 * Being a data class, copy() can change one setting and keep the rest.
 */
data class PayConfig(
    val debug: Boolean = false,
    val env: Env = Production,
    val pushConfig: PushConfig? = null,
    val logEnable: Boolean = debug,
    val initAntiFraud: Boolean = false,
    val oaid: String? = null,
    val deviceToken: String? = null,
    val appVersionName: String? = null,
    val uiBridge: UiBridge? = null,
)

/** Told once the SDK has registered and fetched the user at start. */
interface InitListener {
    fun onInitComplete(hasRegister: Boolean, user: com.tools.pay.entity.User?)
}

interface LoginCallback {
    fun onStart()
    fun onError(code: Int, messageInfo: String, message: String)
}
