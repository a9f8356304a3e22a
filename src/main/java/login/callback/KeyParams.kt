/*
 * Holds an API key and picks the debug or production base URL.
 */
package login.callback

data class KeyParams(
    val key: String,
    val useDebugBaseUrl: Boolean = false // true 为调试环境，false为线上环境
)
