/*
 * Derives an initialization vector sized to a cipher's block from a seed string, and also serves
 * as a Gson object constructor that yields an empty TreeMap.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;

import java.security.SecureRandom;
import java.util.TreeMap;

import javax.crypto.Cipher;

public final class CipherIvGenerator implements ObjectConstructor {

    public static byte[] generateIv(Cipher cipher, String str) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        // A null or empty seed is replaced by a random double's text, which also keeps the modulo
        // below from dividing by zero.
        if (TextUtils.isEmpty(str)) {
            str = String.valueOf(secureRandom.nextDouble());
        }
        byte[] bArr = new byte[blockSize * 2];
        byte[] bArr2 = new byte[blockSize];
        secureRandom.nextBytes(bArr2);
        for (int i = 1; i < blockSize * 2; i++) {
            bArr[i] = (byte) (str.codePointAt(i % str.length()) & Byte.MAX_VALUE);
            if (i >= blockSize) {
                bArr[i] = (byte) (bArr[0] & bArr[i]);
            }
        }
        // The returned array takes the upper half of bArr, overwriting the random bytes written
        // into it above.
        System.arraycopy(bArr, blockSize, bArr2, 0, blockSize);
        return bArr2;
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
