/*
 * Encrypts string values with CryptoHelper and stores them under a store name and key, or reads
 * them back and decrypts them. The Context overloads read from a named SharedPreferences file and
 * write by passing a one-entry map of the encrypted value to Reporter.report. The overloads
 * without a Context keep every key of one name inside a single JSON text. Writes merge into what
 * ConfigReader.read returns, then publish the result as a system property and, when external
 * storage is usable, as a file. Both of those methods lock on the class, so a read never overlaps
 * a read-modify-write.
 */
package com.alipay.apmobilesecuritysdk.f;

import env.LightContextLazyInit;

import android.content.Context;
import android.os.Environment;

import config.ConfigReader;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

import app.json.StringUtils;
import report.Reporter;
import crypto.CryptoHelper;

public class a_2 {
    /**
     * Returns null for a null context, a blank name or key, a missing or blank stored value, or
     * any failure while reading or decrypting.
     */
    public static String a(Context context, String prefsName, String key) {
        String result = null;
        if (context != null) {
            if (StringUtils.isBlank(prefsName))
                return null;
            if (StringUtils.isBlank(key))
                return null;
            try {
                // Mode 0 is the private mode, and the "" default makes an absent key fall through
                // to the null result.
                String stored = context.getSharedPreferences(prefsName, 0).getString(key, "");
                if (!StringUtils.isBlank(stored))
                    return CryptoHelper.decrypt(CryptoHelper.key(), stored);
            } catch (Throwable throwable) {
                return null;
            }
        }
        return result;
    }

    /**
     * Does nothing for a blank name or key or a null context, and swallows any encryption or
     * reporting failure, so the caller never learns the write was lost.
     */
    public static void a(Context context, String prefsName, String key, String value) {
        if (!StringUtils.isBlank(prefsName)) {
            if (StringUtils.isBlank(key))
                return;
            if (context == null)
                return;
            try {
                String encrypted = CryptoHelper.encrypt(CryptoHelper.key(), value);
                HashMap hashMap = new HashMap<>();
                hashMap.put(key, encrypted);
                Reporter.report(context, prefsName, hashMap);
            } catch (Throwable throwable) {
                return;
            }
        }
    }

    /**
     * Keys already stored under the name are kept, and unparsable old text is replaced by an empty
     * object instead of aborting; old {"a":"X"} plus key "b" gives {"a":"X","b":<encrypted
     * value>}.
     */
    public static void a(String name, String key, String value) {
        synchronized (a_2.class) {
            if (StringUtils.isBlank(name))
                return;
            if (StringUtils.isBlank(key))
                return;
            try {
                String str = ConfigReader.read(name);
                JSONObject jSONObject = new JSONObject();
                if (StringUtils.isNotBlank(str))
                    try {
                        jSONObject = new JSONObject(str);
                    } catch (Exception exception) {
                        jSONObject = new JSONObject();
                    }
                jSONObject.put(key,
                        CryptoHelper.encrypt(CryptoHelper.key(), value));
                String json = jSONObject.toString();
                try {
                    // A failing setProperty is ignored so that the file copy is still attempted.
                    System.setProperty(name, json);
                } catch (Throwable throwable) {
                }
                if (LightContextLazyInit.isExternalStorageUsable()) {
                    // For name "cfg" the file is ".SystemConfig/cfg" under the external storage
                    // root, and it is rewritten whole with the full JSON after its parent folders
                    // are created.
                    StringBuilder pathBuilder = new StringBuilder(".SystemConfig");
                    pathBuilder.append(File.separator);
                    pathBuilder.append(name);
                    String path = pathBuilder.toString();
                    try {
                        if (LightContextLazyInit.isExternalStorageUsable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            if (file.exists() && file.isFile())
                                file.delete();
                            file.getParentFile().mkdirs();
                            try (FileWriter writer = new FileWriter(file, false)) {
                                writer.write(json);
                            }
                        }
                    } catch (Exception exception) {
                    }
                }
            } catch (Throwable throwable) {
            }
            return;
        }
    }

    public static String a(String name, String key) {
        synchronized (a_2.class) {
            if (StringUtils.isBlank(name))
                return null;
            if (StringUtils.isBlank(key))
                return null;
            try {
                String str = ConfigReader.read(name);
                if (!StringUtils.isBlank(str)) {
                    // getString throws when the key is absent, and the catch turns that into null.
                    str = (new JSONObject(str)).getString(key);
                    if (StringUtils.isBlank(str))
                        return null;
                    return CryptoHelper.decrypt(CryptoHelper.key(), str);
                }
            } catch (Throwable throwable) {
                return null;
            }
            return null;
        }
    }
}
