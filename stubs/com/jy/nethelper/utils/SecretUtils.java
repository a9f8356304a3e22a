/*
 * Stand-in for com.jy.nethelper's SecretUtils, whose secrets come from a native library that isn't
 * here. It reads the API signing secret from a setting instead: the system property "sign.secret"
 * (the old secret from "sign.secret.old"), empty when unset. The stand-in server checks signatures
 * with the same setting.
 */
package com.jy.nethelper.utils;

public final class SecretUtils {
    public static String getSecret() {
        return System.getProperty("sign.secret", "");
    }

    public static String getOldS() {
        return System.getProperty("sign.secret.old", "");
    }
}
