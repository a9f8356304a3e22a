/*
 * Coroutine exception handler that forwards an uncaught exception to one of two targets, chosen by
 * the constructor used. Built from a LoginCallbackSet, it reads errorHandler when the failure
 * happens, so a handler assigned later is still used. Built from a Function1, it invokes that
 * function. A null handler or function drops the exception.
 */
package phonelogin.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // 0: target is a LoginCallbackSet, otherwise a Function1
    public final int mode;
    public final Object target;

    public CoroutineErrorHandler(Function1 function) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.mode = 1;
        this.target = function;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.mode) {
            case 0: {
                ShowPriceCallback errorHandler = ((LoginCallbackSet)this.target).errorHandler;
                if (errorHandler != null) {
                    errorHandler.invoke(exception);
                }
                return;
            }
            default: {
                Function1 function = (Function1)this.target;
                if (function != null) {
                    function.invoke(exception);
                }
                return;
            }
        }
    }

    public CoroutineErrorHandler(LoginCallbackSet callbacks) {
        super(CoroutineExceptionHandler.Key);
        this.mode = 0;
        this.target = callbacks;
    }
}
