/*
 * Bundles per-call login settings (extra text and two page URLs) with fixed application and
 * version values, and gives a hash and text form covering both.
 */
package login

data class LoginConfig(
    val extra: String,
    val privacyUrl: String,
    val agreementUrl: String
) {
    /**
     * Declared in the body, so the generated equals, copy and componentN functions ignore these
     * fixed values.
     */
    val applicationId: String = "com.draritia.genie"
    val versionCode: Int = 100030
    val versionName: String = "1.0.3"
    val channel: String = ""
    val loginSecret: String = ""

    // Hash covers the fixed fields as well as the constructor values.
    override fun hashCode(): Int {
        // Folds each field in as result * 31 + its hash; the fixed fields are constant, so equal
        // constructor values still hash alike, as equals requires.
        var result = applicationId.hashCode()
        result = result * 31 + versionCode
        result = result * 31 + versionName.hashCode()
        result = result * 31 + channel.hashCode()
        result = result * 31 + extra.hashCode()
        result = result * 31 + privacyUrl.hashCode()
        result = result * 31 + agreementUrl.hashCode()
        result = result * 31 + loginSecret.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginConfig(applicationId=$applicationId, versionCode=$versionCode, versionName=$versionName, channel=$channel" +
            "" + "$extra, privacyUrl=$privacyUrl, agreementUrl=$agreementUrl, loginSecret=$loginSecret)"
    }
}
