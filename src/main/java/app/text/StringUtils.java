/*
 * Null-safe emptiness check; a string of only spaces is not empty.
 */
package app.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
