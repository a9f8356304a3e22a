/*
 * Stores strings in the default SharedPreferences as Base64 text of DESede ciphertext, with the
 * key name also passed to the cipher calls. The 24-character key is built once from the package
 * name and kept in a static field. Reads and writes run under the class lock.
 */
package app.report;

import app.viewmodel.DesEdeCipher;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.codec.Base64Codec;
import app.login.PaySession;
import app.stat.EventLogger;

public final class SecureStorage {
    public static String cachedKey = null;


    public static synchronized void writeEncryptedPref(PaySession paramSession, Context paramContext, String keyName, String plainText) {
        try {
            String key = getKey(paramContext);
            String encrypted = null;
            try {
                // A null plainText throws here and is caught, so null is stored and no event is
                // logged.
                byte[] raw = DesEdeCipher.encryptDesEde(key, plainText.getBytes(), keyName);
                encrypted = Base64Codec.encode(raw);
            } catch (Exception ex) {
            }
            if (!TextUtils.isEmpty(plainText) && TextUtils.isEmpty(encrypted)) {
                EventLogger.logEvent(paramSession, "", "TriDesDecryptError", keyName);
            }
            // When encryption fails, encrypted is null, and putString with null removes any value
            // stored under keyName.
            PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putString(keyName, encrypted).apply();
        } catch (Throwable t) {
            ErrorLog.record(t);
        }
    }


    public static String getKey(Context paramContext) {
        // Built only once per process; later calls return the cached key whatever context is
        // passed.
        if (TextUtils.isEmpty(cachedKey)) {
            String pkgName;
            String padding;
            try {
                pkgName = paramContext.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                ErrorLog.record(t);
                pkgName = "";
            }
            padding = "0000000000000000000000000000";
            // Pads the package name with zeros and keeps 24 characters: a.b.c becomes a.b.c
            // followed by 19 zeros, and longer names are cut at 24.
            cachedKey = (pkgName + padding).substring(0, 24);
        }
        return cachedKey;
    }

    public static synchronized String readEncryptedPref(PaySession paramSession, Context paramContext, String keyName, String defaultValue) {
        String loaded = null;
        String result = null;
        try {
            // When keyName is absent, defaultValue is itself Base64-decoded and decrypted, so it
            // must already be in stored form or the result is null.
            loaded = PreferenceManager.getDefaultSharedPreferences(paramContext).getString(keyName, defaultValue);
            if (!TextUtils.isEmpty(loaded)) {
                String key = getKey(paramContext);
                try {
                    byte[] raw = Base64Codec.decode(loaded);
                    byte[] plain = DesEdeCipher.decryptDesEde(key, raw, keyName);
                    result = new String(plain);
                } catch (Exception ex) {
                    result = null;
                }
            }
            if (!TextUtils.isEmpty(loaded) && TextUtils.isEmpty(result)) {
                EventLogger.logEvent(paramSession, "", "TriDesEncryptError", keyName + "," + loaded);
            }
        } catch (Exception ex) {
            ErrorLog.record(ex);
        }
        return result;
    }

}
