package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * The system's OAID provider (com.android.id.impl.IdProviderImpl, getOAID(Context)) found by
 * reflection; all null where the system has none.
 */
public final class IdProviderHolder {
    public static Class<?> idProviderClass;
    public static Object idProvider;
    public static Method getOaidMethod;

    static {
        try {
            // Any failure leaves the later fields null. For example, if the class loads but
            // newInstance fails, only idProviderClass is set.
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProvider = idProviderClass.newInstance();
            getOaidMethod = idProviderClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            // A missing provider is only logged, at debug level.
            Log.d("IdentifierManager", "no id provider: " + e);
        }
    }
}
