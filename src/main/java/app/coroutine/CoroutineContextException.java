package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/** Attached to an uncaught coroutine exception to name the context it happened in. */
public final class CoroutineContextException extends RuntimeException {
    public CoroutineContextException(CoroutineContext context) {
        // The message is the context's toString; a null context gives the text "null".
        super(String.valueOf(context));
    }
}
