/*
 * Starts coroutines configured through a LambdaHolder builder. The init lambda fills a fresh
 * holder, which is handed to CoroutineErrorHandler and then executed inside the launched coroutine
 * with Dispatchers.Main.
 */
package com.base.subscribe.utils

import app.subscribe.ui2.CoroutineErrorHandler
import app.subscribe.ui2.LambdaHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CoroutineLauncher {
    companion object {
        @JvmStatic
        fun launch(scope: CoroutineScope, init: (LambdaHolder.() -> Unit)) = scope.rxLaunch(init)

        /**
         * 默认的Dispatcher为Main
         */
        @JvmStatic
        fun CoroutineScope.rxLaunch(init: (LambdaHolder.() -> Unit)) {
            val context = Dispatchers.Main
            // apply runs init right away, before the coroutine starts, so the holder is fully
            // configured when execute is called.
            val holder = LambdaHolder().apply(init)
            launch(CoroutineErrorHandler(holder)) {
                // 在指定的 Dispatcher 上执行 init 中配置的内容
                holder.execute(context)
            }
        }
    }
}
