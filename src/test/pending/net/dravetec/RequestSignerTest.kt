// Ready for src/test/java once net.dravetec.RequestSigner compiles (it waits for the login part's OpenIdHelper.md5);
// run with phonelogin.support.OpenIdHelper in the build it passes (checked with a temporary md5 shim).
package net.dravetec

import app.info.AppInfo
import app.info.LogParams
import app.network.OkHttpHelper
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SignCheck
import standin.StandInServer
import java.util.TreeMap

/** Requests through OkHttpHelper's client are signed (SignInterceptor + RequestSigner) the way the server checks them. */
@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    @Test
    fun signedRequestsPassTheServersCheckAndAWrongSecretFails() {
        StandInServer.start()
        System.setProperty("sign.secret", "s3cret")
        val checks = mutableListOf<Boolean>()
        for (m in listOf("GET", "POST")) StandInServer.route("$m /api/signed") { call -> checks += SignCheck.isSigned(call); call.send(200, "{}") }
        OkHttpHelper.application = RuntimeEnvironment.getApplication()
        OkHttpHelper.params = AppInfo("com.draritia.genie", "1.0.3", "tk1")
        val client = OkHttpHelper.buildClient(hashSetOf("127.0.0.1"), 10L, LogParams(), null).build()
        val url = System.getProperty("endpoint.api") + "/signed?b=2&a=1&empty="
        fun send(r: Request.Builder) = client.newCall(r.build()).execute().close()

        send(Request.Builder().url(url))
        send(Request.Builder().url(url).post("{\"x\":1,\n\"y\":\t2}".toRequestBody("application/json".toMediaType())))
        send(Request.Builder().url(url).post(FormBody.Builder().add("c", "3").build()))
        System.setProperty("sign.secret", "other")
        send(Request.Builder().url(url))
        assertEquals(listOf(true, true, true, false), checks)
    }

    @Test
    fun signedDataIsTheSortedQueryWithATrailingAmpersand() {
        assertEquals("a=1&b=2&", RequestSigner.buildQueryString(TreeMap(mapOf("b" to "2", "a" to "1"))))
    }
}
