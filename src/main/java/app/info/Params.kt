/*
 * Carries an app's package, version and channel together with a required uid and an optional
 * remark.
 */
package app.info

/**
 * Only uid has no default, so every construction must pass it; phoneChannel and remark default to
 * empty.
 */
data class Params(
    val pkg: String = "com.draritia.genie",
    val versionCode: Int = 100030,
    val versionName: String = "1.0.3",
    val phoneChannel: String = "",
    val uid: String,
    val remark: String = ""
) {
    // uid and remark are appended without labels
    override fun toString(): String =
        "Params(pkg=$pkg, versionCode=$versionCode, versionName=$versionName, phoneChannel=$phoneChannel$uid$remark)"
}
