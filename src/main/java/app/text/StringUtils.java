package app.text;

/** Missing in the tree; written from PrefsStore, its one caller. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
