/*
 * Static string helpers that treat null as normal input: map lookups and comparisons, blank
 * checks, SHA-1 hex digests, gzip packing with a length header in Base64, and compact duration
 * text. The methods share no state; sha1 and isNotBlank both rest on isBlank's rule that null,
 * empty and all-whitespace strings are blank.
 */
package app.json;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils {
    /**
     * Returns "" for a null map or a missing or null entry; a non-String entry fails the cast.
     */
    public static String getOrEmpty(Map value, String key) {
        if (value == null) {
            return "";
        }

        String result = (String) value.get(key);
        return result != null ? result : "";
    }

    /**
     * Null, "" and whitespace-only strings such as " \t" all count as blank.
     */
    public static boolean isBlank(String string) {
        if (string != null && string.length() != 0) {
            for (int i = 0; i < string.length(); i++) {
                if (!Character.isWhitespace(string.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean equalsNullable(String string, String string2) {
        if (string == null) {
            return string2 == null;
        }
        return string.equals(string2);
    }

    public static boolean isNotBlank(String string) {
        return !isBlank(string);
    }

    /**
     * Returns the 40 lowercase hex characters of the SHA-1 of the UTF-8 bytes, or null for blank
     * input or any failure.
     */
    public static String sha1(String string) {
        try {
            if (isBlank(string)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(string.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                stringBuilder.append(String.format("%02x", digest[i]));
            }
            return stringBuilder.toString();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Layout before encoding: four little-endian bytes holding string.length(), the UTF-16 char
     * count, then the gzip stream; for "abc" the header is 03 00 00 00. Any exception, a null
     * input included, yields "".
     */
    public static String gzipBase64(String string) {
        try {
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(string.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(string.length());

            OutputStream gzipStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipStream.write(string.getBytes("UTF-8"));
            gzipStream.close();
            byteArrayOutputStream.close();
            byte[] result = new byte[byteArrayOutputStream.toByteArray().length + 4];
            System.arraycopy(array, 0, result, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, result, 4, byteArrayOutputStream.toByteArray().length);
            // Flag 8 is Android's URL_SAFE, so '-' and '_' replace '+' and '/'; line wrapping
            // stays on.
            return Base64.encodeToString(result, 8);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Examples: 59 gives "59s", 125 gives "2m5s", 3725 gives "1h2m5s", and 90000 gives only "1d",
     * dropping the leftover hours.
     */
    public static String formatDuration(int duration) {
        if (duration < 60) {
            return duration + "s";
        } else if (duration < 3600) {
            return duration / 60 + "m" + duration % 60 + "s";
        } else if (duration < 86400) {
            int hours = duration / 3600;
            int secondsInHour = duration % 3600;
            int seconds = secondsInHour % 60;
            return hours + "h" + secondsInHour / 60 + "m" + seconds + "s";
        } else {
            int days = duration / 86400;
            return days + "d";
        }
    }

}
