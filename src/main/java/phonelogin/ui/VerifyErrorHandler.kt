/*
 * Logs a throwable's message under "verify", using fallback text when the message is null.
 */
package phonelogin.ui

suspend fun verifyErrorHandler(e: Throwable) {

    // 记录异常信息
    log("verify", e.message ?: "Unkown Error")
}
