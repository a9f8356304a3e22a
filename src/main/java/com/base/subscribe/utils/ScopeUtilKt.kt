/*
 * Launches coroutines on one process-wide MainScope, each with the caller's error callback wrapped
 * in a handler context. handleUI runs on Main, handleIO runs on IO, and handleDelay waits on IO
 * before running on Main. Each function returns the Job so that callers can cancel it.
 */
package com.base.subscribe.utils

import app.subscribe.ui2.DelayExceptionHandler
import app.subscribe.ui2.ExceptionHandlerContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phonelogin.ui.UiErrorHandler

/**
 * Shared by every launcher here and never cancelled in this code.
 */
val mainScope: CoroutineScope = MainScope()

fun handleUI(block: suspend CoroutineScope.() -> Unit, error: (e: Throwable) -> Unit): Job {
    return mainScope.launch(UiErrorHandler(error) + Dispatchers.Main) {
        block()
    }
}

/** [handleUI] whose errors are dropped (the form the product view model calls). */
fun handleUI(block: suspend CoroutineScope.() -> Unit): Job = handleUI(block) {}

fun handleIO(block: suspend CoroutineScope.() -> Unit, error: (e: Throwable) -> Unit): Job {
    return mainScope.launch(ExceptionHandlerContext(error) + Dispatchers.IO) {
        block()
    }

}

fun handleDelay(block: suspend CoroutineScope.() -> Unit, delayMillis: Long, error: (e: Throwable) -> Unit): Job {
    return mainScope.launch(DelayExceptionHandler(error) + Dispatchers.Main) {
        // Only the wait runs on IO. withContext returns to Main afterwards, so with delayMillis
        // 500 the block runs on Main about 500 ms later.
        withContext(Dispatchers.IO) {
            delay(delayMillis)
        }

        block()
    }
}
