/*
 * These helpers run a holder's suspend lambda on a given context, then pass its possibly null
 * result to the holder's first lambda back on the launching scope. One runs once, and the other
 * reruns each time a lifecycle owner reaches a state.
 */
package com.base.subscribe.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.subscribe.ui2.LambdaHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.rxLaunch(
    context: CoroutineContext,
    holder: LambdaHolder
    ) = launch {
    val res = withContext(context) {
        holder.suspendLambda?.invoke()
    }
    holder.firstLambda?.invoke(res)
}

fun CoroutineScope.rxLaunchAndRepeatOn(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    context: CoroutineContext,
    holder: LambdaHolder
) = launch {
    // The block restarts whenever the owner reaches the state and is cancelled when it drops below
    // it. A result that arrives while the owner is not RESUMED is discarded.
    owner.repeatOnLifecycle(state) {
        val res = withContext (context) {
            holder.suspendLambda?.invoke()
        }
        // 仅在页面处于 RESUMED 时回调结果
        if(owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            holder.firstLambda?.invoke(res)
        }
    }
}
