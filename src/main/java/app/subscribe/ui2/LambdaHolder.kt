// SuspendLambda is internal to the Kotlin runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscribe.ui2

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda

/**
 * Holds references to a coroutine body and two lambdas. It needs the file-level suppression to see
 * the runtime's internal classes.
 */
internal class LambdaHolder {
    var suspendLambda: SuspendLambda? = null
    var firstLambda: Lambda<*>? = null
    var secondLambda: Lambda<*>? = null
}
