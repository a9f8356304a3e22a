/*
 * Carries the user agreement and privacy policy URLs as two strings.
 */
package login.callback

data class ProtocolParams(
    val userProtocolUrl: String,
    val privacyProtocolUrl: String
)
