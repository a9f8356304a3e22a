package login.callback

/**
 * The ch parameter defaults to "cn" and extraValue/extraParams to null when not given; every other
 * field must be supplied.
 */
data class PhoneLoginParams(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val tk: String,
    val ch: String = "cn", // ch 参数的默认值设置为 "cn"
    val isLogined: Boolean,
    val extraValue: Any? = null,
    val extraParams: Map<String, String>? = null
)
