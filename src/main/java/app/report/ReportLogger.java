/*
 * Groups SDK helpers: debug-only logging under the FunReportSdk tag and a three-second throttle
 * kept in a static timestamp. It also reads the OAID by reflection through IdProviderHolder. A
 * coroutine exception is passed to every registered handler and then to the current thread's
 * uncaught-exception handler.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.callback.ActivityHandler;
import app.coroutine.CoroutineContextException;
import app.coroutine.ExceptionHandlers;
import app.handler.ExceptionHandler;
import app.identifier.IdProviderHolder;
import app.openid.OpenIdSupplier;

import report.sdk.core.AnalyticsConfig;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

public final class ReportLogger implements OpenIdSupplier, ActivityHandler {
    public static Thread reportThread = null;
    public static void logMessage(String msg) {
        if (!AnalyticsConfig.isDebug()) {
            return;
        }
        Log.d("FunReportSdk", msg);
    }

    /**
     * Writes nothing unless debug is on. Each argument is followed by a space, so ("a", 1) logs "a
     * 1 ".
     */
    public static void logAll(Object... args) {
        if (!AnalyticsConfig.isDebug()) {
            return;
        }
        StringBuilder msg = new StringBuilder();
        for (Object m : args) {
            msg.append(m).append(" ");
        }
        Log.d("FunReportSdk", msg.toString());
    }

    // 节流：距上次调用不足 3 秒时返回 true
    public static long lastCheckTime = -1;
    public static boolean isThrottled() {
        synchronized (ReportLogger.class) {
            final long now =  SystemClock.elapsedRealtime();
            set:
            {
                // The first call passes because lastCheckTime starts at -1. A throttled call does
                // not move the timestamp, so with calls at 10000, 11000 and 13500 ms the middle
                // one returns true and the last returns false.
                if (now - lastCheckTime < 3000) {
                    break set;
                }
                lastCheckTime = now;
                return false;
            }
            return true;
        }
    }


    // 通过反射获取 oaid
    @Override
    public String getOaid(Context c) {
        // Returns null unless the provider class, instance and method are all set and the call
        // yields a non-null value. Errors during the call, including a failed String cast, are
        // logged and not thrown.
        Class providerClass = IdProviderHolder.idProviderClass;
        String oaid = null;
        if (providerClass != null) {
            Object provider = IdProviderHolder.idProvider;
            if (provider != null) {
                Method method = IdProviderHolder.getOaidMethod;
                if (method != null) {
                    try {
                        Object result = method.invoke(provider, c);
                        if (result != null) {
                            oaid = (String) result;
                        }
                    } catch (Exception e) {
                        Log.e("IdentifierManager", "invoke exception!", e);
                    }
                }
            }
        }
        return oaid;
    }

    @Override
    public void onActivity(Activity paramActivity) {

    }

    public static final void handleCoroutineException(Throwable exception, CoroutineContext coroutineContext) {
        Collection<ExceptionHandler> exceptionHandlers = ExceptionHandlers.handlers;
        Iterator<ExceptionHandler> it = exceptionHandlers.iterator();
        // Handlers run in turn, and one that throws does not stop the rest.
        while (it.hasNext()) {
            ExceptionHandler next = it.next();
            try {
                next.handleException(exception, coroutineContext);
            } catch (Throwable t) {
                // A handler failure that differs from the original exception is wrapped, with the
                // original attached as suppressed. It goes to the current thread's uncaught
                // handler before the loop continues.
                if (exception != t) {
                    Throwable wrapped = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    ExceptionsKt.addSuppressed(wrapped, exception);
                    t = wrapped;
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
            }
        }
        try {
            // After all handlers have run, the coroutine context is attached to the exception as a
            // suppressed entry, ignoring any failure, and the exception goes to the uncaught
            // handler.
            CoroutineContextException contextException = new CoroutineContextException(coroutineContext);
            ExceptionsKt.addSuppressed(exception, contextException);
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
