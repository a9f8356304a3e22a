/*
 * A callback that receives a thrown error together with the coroutine context it arose in.
 */
package app.handler;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler {
    void handleException(Throwable throwable, CoroutineContext context);
}
