/*
 * Installs dex files into a class loader and remembers across calls which paths it has already
 * collected. Both lists are static and never cleared, so a repeated path is skipped. Each call
 * still passes the whole accumulated file list to DexInstaller, not only the newly added files.
 */
package app.dex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiDexLoader {
    public static final ArrayList dexFiles = new ArrayList();
    public static final ArrayList dexPaths = new ArrayList();

    public static void installDexes(ClassLoader classLoader, ArrayList sourcePaths, File optimizedDirectory) {
        try {
            Iterator it = sourcePaths.iterator();
            // Collect each path only once, then install all collected files
            while (true) {
                boolean hasNext = it.hasNext();
                ArrayList files = dexFiles;
                if (hasNext) {
                    String path = (String) it.next();
                    File file = new File(path);
                    ArrayList paths = dexPaths;
                    if (!paths.contains(path)) {
                        paths.add(path);
                        files.add(file);
                    }
                } else {
                    DexInstaller.installDexElements(classLoader, files, optimizedDirectory);
                    return;
                }
            }
        } catch (Exception e) {
            // Any reflection failure is printed and swallowed, so callers get no signal that
            // installation failed.
            e.printStackTrace();
        }
    }
}
