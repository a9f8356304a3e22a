/*
 * Reflection helpers that find a declared field or method by walking from an object's runtime
 * class up through its superclasses. They return the first match made accessible, or null if no
 * class in the chain declares it. An int-to-four-byte big-endian converter sits alongside.
 */
package app.dex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtils {
    /**
     * Example: 0x01020304 gives {1, 2, 3, 4}. For negative values % can yield a negative
     * remainder, but the byte cast keeps only the low eight bits, so -1 still gives four 0xFF
     * bytes.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (value % 256);
        bytes[2] = (byte) ((value >> 8) % 256);
        bytes[1] = (byte) ((value >> 16) % 256);
        bytes[0] = (byte) (value >> 24);
        return bytes;
    }

    public static Field getField(Object instance, String name) {
        for (Class cls = instance.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field declaredField = cls.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
            }
        }
        return null;
    }

    public static Method getMethod(Object instance, String name, Class... parameterTypes) {
        for (Class cls = instance.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method declaredMethod = cls.getDeclaredMethod(name, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException e) {
            }
        }
        return null;
    }
}
