package com.tools.pay

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PayRoutes
import standin.StandInServer
import java.io.File

/** Starts the stand-in pay server with a small catalogue and the SDK as the app starts it. */
object PayTestKit {
    fun start(config: PayConfig = PayConfig(), products: String = """{"page1":[
              {"id":"hw-month","name":"月卡","price":1800,"showPrice":1800,"payChannel":5,"skuType":2,"days":30},
              {"id":"ali-year","name":"年卡","price":9800,"showPrice":9800,"payChannel":1,"skuType":1,"days":365}]}"""): String {
        StandInServer.start()
        // PayRoutes holds static state that outlives a test. Clearing it keeps one test's
        // accounts, subscriptions, records and request log out of the next.
        PayRoutes.accounts.clear(); PayRoutes.subscriptions.clear(); PayRoutes.records.clear(); PayRoutes.received.clear()
        PayRoutes.install(catalogue(products))
        PaySdk.init(RuntimeEnvironment.getApplication(), config)
        // This token keys PayRoutes.accounts, subscriptions and records for the test.
        return PaySdk.deviceToken
    }

    /** A catalogue file with the given products by page, for PayRoutes.install. */
    fun catalogue(products: String): File = File.createTempFile("catalogue", ".json").apply {
        writeText(products)
        // The file is removed only when the JVM exits, so each start() leaves one temp file until
        // then.
        deleteOnExit()
    }

    /** The subscribe library's start (SubInitManager.init, as the app's start runs it) over the stand-in pay server. */
    fun startSubscribe(products: String? = null): String {
        // When products is null, start's own default catalogue is used instead of passing null
        // through.
        val token = if (products == null) start() else start(products = products)
        com.base.subscribe.SubInitManager.init(RuntimeEnvironment.getApplication(), com.base.subscribe.SubConfig("stand-in", 1),
            object : com.base.subscribe.InitListener {
                override fun onPromotionPlanLoaded(promotionPlan: report.sdk.core.PromotionPlan?) {}
                override fun initOaId() {}
                override fun initAntiFraud() {}
            })
        return token
    }

    /** The latest dialog's buttons (ConfirmDialog's), by text. */
    fun buttons(): Map<String, android.widget.Button> {
        val out = mutableMapOf<String, android.widget.Button>()
        fun walk(v: android.view.View) {
            // Buttons with the same text overwrite each other, so the last one in tree order wins.
            if (v is android.widget.Button) out[v.text.toString()] = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return out
    }

    fun dialogText(): String {
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v !is android.widget.Button) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Only a showing dialog counts, so text from a dismissed dialog never satisfies a waitFor.
        // buttons() has no such check.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }
        return texts.joinToString()
    }

    /** Runs the main looper until [done] holds (the SDK's calls finish on IO threads). */
    fun waitFor(done: () -> Boolean) {
        // 1500 rounds with 20 ms sleeps gives about 30 s, plus looper time, before the timeout.
        repeat(1500) {
            // Results posted to the main looper from IO threads run only when it is idled, so idle
            // before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
