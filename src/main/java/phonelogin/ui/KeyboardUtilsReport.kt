package phonelogin.ui

import app.subscribe.ui2.Logger2
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate

// Moved out of KeyboardUtils, whose keyboard members the login pages use: these need the report part's
// AnalyticsConfig/AnalyticsGate/Logger2 and appcompat internals. Callers import phonelogin.ui.reportPaySuccess.

/**
 * 上报支付成功事件
 */
fun KeyboardUtils.reportPaySuccess(type: Int) {
    val pageName = "pay_success"
    Logger2.log(
        "XhReport",
        "event = $pageName"
    )
    // The base event is always logged. It is only sent when reporting is enabled.
    if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
        AnalyticsConfig.onEvent(pageName, null, false)
    }
    // After the base event, one more suffixed event follows: 0 adds _w, 5 adds _hw, 7 adds
    // _honor, and any other value adds _a.
    when (type) {
        0 -> {
            val pageName2 = "${pageName}_w"
            Logger2.log(
                "XhReport",
                "event = $pageName2"
            )
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent(pageName2, null, false)
            }
        }
        5 -> {
            val pageName3 = "${pageName}_hw"
            Logger2.log(
                "XhReport",
                "event = $pageName3"
            )
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent(pageName3, null, false)
            }
        }
        7 -> {
            val pageName4 = "${pageName}_honor"
            Logger2.log(
                "XhReport",
                "event = $pageName4"
            )
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent(pageName4, null, false)
            }
        }
        else -> {
            val pageName5 = "${pageName}_a"
            Logger2.log(
                "XhReport",
                "event = $pageName5"
            )
            if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
                AnalyticsConfig.onEvent(pageName5, null, false)
            }
        }
    }
}



