package app.cert;

import android.util.Base64;

public final class EncodingUtils {
    /**
     * The bytes of a Base64 text, as certificates are given; no bytes when the text is not Base64.
     */
    public static byte[] decode(String encoded) {
        try {
            // DEFAULT tolerates embedded line breaks. Empty text also gives an empty array, the
            // same as invalid text.
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
