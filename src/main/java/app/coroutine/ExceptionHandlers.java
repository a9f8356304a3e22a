package app.coroutine;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import app.handler.ExceptionHandler;

/** The handlers ReportLogger.handleCoroutineException tells about an uncaught coroutine exception. */
public final class ExceptionHandlers {
    /**
     * Copy-on-write, so iterating while reporting sees a snapshot even if handlers are added or
     * removed meanwhile.
     */
    public static final Collection<ExceptionHandler> handlers = new CopyOnWriteArrayList<>();
}
