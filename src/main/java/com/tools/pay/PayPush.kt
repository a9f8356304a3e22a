/*
 * Keeps the push settings given to init and fetches messages from the pay server. init stores only
 * the app key and the handler. The notification switch is read from and written to PayPrefs. Each
 * query goes through call, which runs on the IO dispatcher, parses the envelope and yields null on
 * any failure.
 */
package com.tools.pay

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.PushPage
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's message centre: messages the pay server keeps for this device, their read state, and the
 * notification switch. New messages reach the host's PushMessageHandler.
 */
object PayPush {
    /**
     * Null until init sets it; only init can set it.
     */
    var appKey: String? = null
        private set
    var handler: PushMessageHandler? = null
        private set

    fun init(context: Context, appKey: String, messageSecret: String, handler: PushMessageHandler?) {
        this.appKey = appKey
        this.handler = handler
    }

    fun getNotificationSwitch(): Boolean = PayPrefs.notificationSwitch

    fun setNotificationSwitch(on: Boolean) {
        PayPrefs.notificationSwitch = on
    }

    /**
     * A null body sends a GET and a map sends a POST. runCatching turns network, IO and parse
     * errors into null. An empty body is passed to Gson as null, for which Gson returns null.
     */
    private suspend fun <T> call(path: String, body: Map<String, Any?>?, type: java.lang.reflect.Type): BaseResponse<T>? =
        withContext(Dispatchers.IO) {
            runCatching {
                val b = okhttp3.Request.Builder().url(Request.baseUrl() + path)
                if (body == null) b.get() else b.post(body.toJsonBody())
                // use closes the response after the body is read.
                Request.client().newCall(b.build()).execute().use { r ->
                    GsonHolder.gson.fromJson<BaseResponse<T>>(Request.getBody(r).ifEmpty { null }, type)
                }
            }.getOrNull()
        }

    /** One page of messages, newest first; null when the server can't be reached. */
    suspend fun queryMessages(page: Int, pageSize: Int = 20): PushPage<List<PushMessage>>? =
        call<PushPage<List<PushMessage>>>("/api/v1/push/message/list?curPage=$page&pageSize=$pageSize", null,
            object : TypeToken<BaseResponse<PushPage<List<PushMessage>>>>() {}.type)?.result

    /**
     * Null when the server can't be reached or the envelope carries no message. The id is put into
     * the query string as given.
     */
    suspend fun queryMessage(messageId: String): PushMessage? =
        call<PushMessage>("/api/v1/push/message/detail?id=$messageId", null,
            object : TypeToken<BaseResponse<PushMessage>>() {}.type)?.result

    /**
     * True only when the server's result is exactly true; a failed call or a null result gives
     * false.
     */
    suspend fun markRead(messageId: String): Boolean =
        call<Boolean>("/api/v1/push/message/read", mapOf("id" to messageId),
            object : TypeToken<BaseResponse<Boolean>>() {}.type)?.result == true
}
