package app.info

/**
 * What the app tells the API client about itself (OkHttpHelper.params): the values RequestSigner
 * signs with and sends.
 */
data class AppInfo(
    val packageName: String,
    val versionName: String,
    val tokenValue: String,
    val appCode: String = "",
    val configB: String = "",
    val configD: String = "",
)
