/*
 * Stand-in for the app's pay server (/pay): users by device token, products from a catalogue file it is
 * given, orders, sign info, store-purchase verification, unsubscribe, records, refunds and messages, all
 * from its own state. Everyone starts unpaid and not VIP; only the test switch setVip, or a purchase the
 * stand-in Huawei store was told by a test to make, changes that (the app's test-VIP clear ends it). The
 * app's servers are one user system: a device (the pay client's "token", the login client's "adid") logged
 * in on the login server is logged in here too, and logging out here logs it out there.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

object PayRoutes {
    class Account(var vip: Int = 0, var expire: Long = 0L, var forever: Boolean = false, var thirdId: String? = null)
    class Subscription(val channel: Int, val amount: Long, var renewing: Int = 1, var nextTime: Long, var cancelling: Boolean = false)

    val accounts = mutableMapOf<String, Account>()
    val subscriptions = mutableMapOf<String, MutableList<Subscription>>()
    val records = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val messages = mutableListOf<MutableMap<String, Any?>>()
    val planCodes = mutableMapOf<String, String>()
    val received = mutableListOf<String>()
    private var catalogue: Map<String, List<JsonObject>> = emptyMap()

    /** Test switch: makes the device VIP for [days] (-1 forever), or not VIP. */
    fun setVip(token: String, days: Int) {
        val a = accounts.getOrPut(token) { Account() }
        a.vip = if (days == 0) 0 else 1
        a.forever = days == -1
        a.expire = if (days > 0) System.currentTimeMillis() + days * 86_400_000L else 0L
    }

    private fun StandInServer.Call.token() = header("token").orEmpty()
    private fun StandInServer.Call.account() = accounts.getOrPut(token()) { Account() }
    private fun skus(page: String?) = if (page == null) catalogue.values.flatten().distinctBy { it["id"].asString } else catalogue[page].orEmpty()
    private fun sku(id: String?) = skus(null).firstOrNull { it["id"].asString == id }

    private fun user(token: String, a: Account) = mapOf(
        "id" to "u-" + token.take(8), "bizId" to token.take(8), "vip" to a.vip, "isForeverVip" to a.forever,
        "vipExpireTimeTimestamp" to a.expire, "paymentThirdPlatformUserId" to (a.thirdId ?: LoginRoutes.sessions[token]),
        "expireTime" to if (a.expire > 0) java.text.SimpleDateFormat("yyyy-MM-dd").format(a.expire) else null)

    /** Grants what the product gives once its payment is proven; keeps a record and a subscription. */
    private fun grant(token: String, sku: JsonObject, channel: Int) {
        val a = accounts.getOrPut(token) { Account() }
        val days = sku["days"]?.asInt ?: 0
        a.vip = 1
        val now = System.currentTimeMillis()
        val start = maxOf(a.expire, now)
        if (days == -1) a.forever = true else a.expire = start + days * 86_400_000L
        val price = sku["price"]?.asLong ?: 0L
        if ((sku["skuType"]?.asInt ?: 1) == 2) subscriptions.getOrPut(token) { mutableListOf() } +=
            Subscription(channel, sku["subscribePrice"]?.asLong ?: price, nextTime = a.expire)
        val order = "o-" + System.nanoTime()
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
        records.getOrPut(token) { mutableListOf() } += mutableMapOf("title" to sku["name"]?.asString, "appName" to sku["name"]?.asString,
            "channel" to channel, "channelStr" to mapOf(0 to "微信支付", 1 to "支付宝", 5 to "华为支付")[channel], "skuDays" to days,
            "payOrderId" to order, "transactionId" to order, "payTimeStr" to time.format(now), "vipStartTimeStr" to time.format(start),
            "vipEndTimeStr" to if (a.forever) null else time.format(a.expire), "refundOrderStatus" to 3, "vipExpireStatus" to 1)
    }

    fun install(catalogueFile: File? = null) {
        catalogue = catalogueFile?.let { f ->
            JsonParser.parseString(f.readText()).asJsonObject.entrySet().associate { (k, v) -> k to v.asJsonArray.map { it.asJsonObject } }
        } ?: emptyMap()
        val r = StandInServer
        fun on(route: String, h: (StandInServer.Call) -> Unit) = r.route(route) { c -> synchronized(this) { received += "${c.exchange.requestMethod} ${c.path}"; h(c) } }
        on("POST /pay/api/v1/user/register") { it.account(); it.result(true) }
        on("GET /pay/api/v1/user/info") { it.result(user(it.token(), it.account())) }
        on("POST /pay/api/v1/user/logout") { it.account().thirdId = null; LoginRoutes.sessions.remove(it.token()); it.result(true) }
        on("GET /pay/api/v1/user/cancel") { accounts.remove(it.token()); it.result(true) }
        on("POST /pay/api/v1/user/login") {
            val code = it.query["thirdPlatformCode"].orEmpty()
            if (code.isEmpty()) it.result(null, 300, "H3000") else { it.account().thirdId = "${it.query["type"]}-$code"; it.result(true) }
        }
        on("GET /pay/api/v1/user/alipay/auth/info") { it.result(mapOf("authInfo" to "app_id=standin&target_id=${it.token()}")) }
        on("POST /pay/api/v1/user/sign/info") { c ->
            c.result(c.json.asJsonArray.map { t -> mapOf("isSign" to subscriptions[t.asJsonObject["token"].asString].orEmpty().any { it.renewing == 1 }) })
        }
        on("GET /pay/api/v1/sku/skuAll") { it.result(skus(it.query["page"])) }
        on("POST /pay/api/v1/sku/payment/create") { c ->
            val sku = sku(c.json.asJsonObject["skuId"]?.takeIf { !it.isJsonNull }?.asString)
            if (sku == null) c.result(null, 300, "no such product") else {
                val order = "o-" + System.nanoTime()
                c.result(if (sku["payChannel"]?.asInt == 0) mapOf("payOrderId" to order, "appId" to "wx-standin", "prepayId" to order)
                else mapOf("payOrderId" to order, "aliPayParams" to "out_trade_no=$order&total_amount=${sku["price"]}"))
            }
        }
        on("GET /pay/api/v1/sku/payment/") { it.result(mapOf("status" to 2)) }
        on("GET /pay/api/v1/sku/subscribe/info") { c ->
            val ch = c.query["payChannel"]?.toIntOrNull()
            val s = subscriptions[c.token()].orEmpty().lastOrNull { ch == null || it.channel == ch }
            c.result(s?.let { mapOf("payChannel" to it.channel, "renewalStatus" to it.renewing, "nextTime" to it.nextTime, "amount" to it.amount) })
        }
        on("POST /pay/api/v1/sku/payment/unsubscribe") { c ->
            val ch = c.query["payChannel"]?.toIntOrNull()
            val s = subscriptions[c.token()].orEmpty().lastOrNull { it.channel == ch && it.renewing == 1 }
            when {
                s == null -> c.result(false, 300, "no subscription")
                s.cancelling -> c.result(false, 300, "H4041")
                else -> { s.renewing = 0; c.result(true) }
            }
        }
        on("POST /pay/api/v1/sku/huawei/verify") { c ->
            val body = c.json.asJsonObject
            val purchase = runCatching { JsonParser.parseString(body["purchaseData"].asString).asJsonObject }.getOrNull()
            val sku = skus(null).firstOrNull { s -> (s["productId"] ?: s["id"]).asString == purchase?.get("productId")?.asString }
            val ok = body["signature"]?.asString == "stand-in" && purchase?.get("purchaseState")?.asInt == 0 && sku != null
            if (ok) grant(c.token(), sku!!, 5)
            c.result(ok)
        }
        on("GET /pay/api/v1/user/subscribe/record") { it.result(records[it.token()].orEmpty()) }
        on("POST /pay/api/v1/refund/refundAndFeedback") { c ->
            val id = c.json.asJsonObject["payOrderId"]?.asString
            val rec = records[c.token()].orEmpty().firstOrNull { it["payOrderId"] == id }
            if (rec == null || rec["refundOrderStatus"] != 3) c.result(null, 300, "not refundable")
            else { rec["refundOrderStatus"] = 0; c.result("ok") }
        }
        on("GET /pay/api/v1/functional/find/group/code") { it.result(mapOf("planTypeToCodeMap" to planCodes)) }
        on("POST /pay/api/v1/vip/stop/time") { setVip(it.token(), 0); it.result(null) }
        on("POST /pay/api/v1/vip/add/day") { it.result(false, 300, "not allowed") }
        on("GET /pay/api/v1/push/message/list") { it.result(mapOf("curPage" to 1, "pageSize" to messages.size, "data" to messages)) }
        on("GET /pay/api/v1/push/message/detail") { c -> c.result(messages.firstOrNull { it["id"] == c.query["id"] }) }
        on("POST /pay/api/v1/push/message/read") { c ->
            val m = messages.firstOrNull { it["id"] == c.json.asJsonObject["id"]?.asString }
            m?.set("isRead", 1)
            c.result(m != null)
        }
    }
}
