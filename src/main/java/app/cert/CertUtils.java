/*
 * Builds a certificate from an encoded string and checks one attribute of its subject name.
 * parseCertificate decodes the text and builds an X.509 certificate. It returns null for empty
 * input, empty bytes or a non-X.509 result, and also for a parse error, which it logs.
 * matchesSubjectField finds "field=" only where an attribute starts, using isAttributeStart, and
 * compares the text up to the next comma with the expected value.
 */
package app.cert;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

import service.verify.ServiceVerifyLogger;

public final class CertUtils {
    public static X509Certificate parseCertificate(String encoded) {
        boolean empty = TextUtils.isEmpty(encoded);
        X509Certificate certificate = null;
        if (empty) {
            return null;
        } else {
            byte[] bytes = EncodingUtils.decode(encoded);
            if (bytes.length != 0) {
                try {
                    CertificateFactory factory = CertificateFactory.getInstance("X.509");

                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    Certificate generated = factory.generateCertificate(stream);
                    if (generated instanceof X509Certificate) {
                        certificate = (X509Certificate) generated;
                    }
                } catch (CertificateException e) {
                    ServiceVerifyLogger logger = ServiceVerifyLogger.INSTANCE;
                    String message = e.getMessage();
                    StringBuilder builder = new StringBuilder("Failed to get cert: ");
                    builder.append(message);
                    logger.logError("X509CertUtil", builder.toString());
                }
            }

            return certificate;
        }
    }

    public static boolean matchesSubjectField(X509Certificate certificate, String field, String expected) {
        if (certificate != null && !TextUtils.isEmpty(field) && !TextUtils.isEmpty(expected)) {
            String subject = certificate.getSubjectDN().getName();
            // Only the subject is upper-cased for the search, so field must already be upper case
            // to match; the value is cut from the original text and compared case-sensitively,
            // without trimming.
            String upper = subject.toUpperCase(Locale.getDefault());
            int start = upper.indexOf(field + "=");
            // Skips hits that are the tail of another attribute: for subject "CN=Ann, N=Bo" and
            // field "N", the hit at index 1 follows 'C' and is rejected, the hit at 8 follows ", "
            // and is kept, and with no later comma the value is "Bo".
            while (start != -1 && !isAttributeStart(upper, start)) {
                start = upper.indexOf(field + "=", start + 1);
            }

            String value;
            if (start == -1) {
                value = null;
            } else {
                int end = subject.indexOf(",", start);

                if (end != -1) {
                    value = subject.substring(start + field.length() + 1, end);
                } else {
                    value = subject.substring(start + field.length() + 1);
                }
            }

            return expected.equals(value);
        } else {
            return false;
        }
    }

    /**
     * True when only spaces lie between index and the start of the string, or when those spaces
     * follow a comma that has no backslash just before it.
     */
    private static boolean isAttributeStart(String subject, int index) {
        int i = index - 1;
        while (i >= 0 && subject.charAt(i) == ' ') {
            i--;
        }
        return i < 0 || (subject.charAt(i) == ',' && (i == 0 || subject.charAt(i - 1) != '\\'));
    }
}
