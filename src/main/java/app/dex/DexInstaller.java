/*
 * Adds extra dex files to a class loader at run time by reflecting into its private pathList
 * object. It reads the current dexElements array and has pathList build new elements for the given
 * files. It then writes back an array with the new elements placed after the old ones, so classes
 * already on the path are still found first in lookup order.
 */
package app.dex;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DexInstaller {
    public static void installDexElements(ClassLoader classLoader, ArrayList dexFiles, File optimizedDirectory)
            throws IllegalAccessException, InvocationTargetException {
        Field pathListField = ReflectionUtils.getField(classLoader, "pathList");
        Object pathList = pathListField.get(classLoader);
        Field elementsField = ReflectionUtils.getField(pathList, "dexElements");
        Object[] oldElements = (Object[]) elementsField.get(pathList);
        ArrayList fileList = new ArrayList();
        Object[] mergedElements = oldElements;
        Method method = ReflectionUtils.getMethod(pathList, "makePathElements", List.class, File.class, List.class);
        Object[] args = new Object[3];
        fileList.addAll(dexFiles);
        args[0] = fileList;
        args[1] = optimizedDirectory;
        args[2] = new ArrayList();
        // Invoked with a null receiver, so makePathElements must be static; the third argument is
        // a fresh list that receives suppressed IOExceptions.
        Object result = method.invoke(null, args);
        Object[] array = (Object[]) result;
        // Append the new elements after the existing ones
        if (array != null && array.length > 0) {
            Class<?> componentType = oldElements.getClass().getComponentType();
            Object newInstance = Array.newInstance(componentType, oldElements.length + array.length);
            System.arraycopy(oldElements, 0, newInstance, 0, oldElements.length);
            System.arraycopy(array, 0, newInstance, oldElements.length, array.length);
            mergedElements = (Object[]) newInstance;
        }
        // When makePathElements returns null or an empty array, the original array is written back
        // unchanged.
        elementsField.set(pathList, mergedElements);
    }
}
