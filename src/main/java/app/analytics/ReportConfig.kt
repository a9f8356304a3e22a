package app.analytics

/**
 * 上报配置
 */
data class ReportConfig(
    val token: String?,
    val logEnable: Boolean,
    val appVersionCode: Int = 100030,
    val umAppKey: String = "YOUR_UMENG_APP_KEY",
    val umMessageSecret: String = "YOUR_UMENG_MESSAGE_SECRET",
    val umChannel: String = "organic",
    val paidUserCallback: (() -> Unit)?
)
