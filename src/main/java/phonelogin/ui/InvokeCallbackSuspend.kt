/*
 * Suspending wrapper that runs the holder's success handler and returns its result, or null when
 * no handler is set.
 */
package phonelogin.ui

import com.callaren.phonelogin.data.OneKeyLoginResultBean

public class InvokeCallbackSuspend(

    public val holder: LoginCallbackSet,
) {
    public suspend fun run(): OneKeyLoginResultBean? = holder.successHandler?.invoke()
}
