/*
 * Encrypts and decrypts bytes with Triple DES in CBC mode with PKCS5 padding, taking the IV from
 * CipherIvGenerator.generateIv, and doubles as a Gson constructor producing a LinkedHashMap.
 */
package app.viewmodel;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DesEdeCipher implements ObjectConstructor {

    public static byte[] decryptDesEde(String str, byte[] data, String str3) {
        byte[] result = null;
        try {
            // Key bytes come from the platform default charset; a key length the provider rejects,
            // bad padding or any other failure is swallowed and null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(CipherIvGenerator.generateIv(instance, str3));
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            result = instance.doFinal(data);
        } catch (Exception unused) {
        }
        return result;
    }




    public static byte[] encryptDesEde(String str, byte[] data, String str3) {
        byte[] result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // str3 only seeds the IV; see generateIv for how a null or empty value is handled.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(CipherIvGenerator.generateIv(instance, str3));
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            result = instance.doFinal(data);
        } catch (Exception unused) {
        }
        return result;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }
}
