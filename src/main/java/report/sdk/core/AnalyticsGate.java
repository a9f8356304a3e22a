/*
 * Static device and process checks. These read an input stream into a string, read system
 * properties through reflection, look for su binaries at fixed paths, and test whether the current
 * process is the main process or a process with a given suffix. The resolved process name is
 * cached in processName after the first lookup.
 */
package report.sdk.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.lang.reflect.Method;

/**
 * 进程、root 及系统属性相关的检测工具。
 */
public final class AnalyticsGate {
    public static String processName;
    public static Boolean cachedFlag;

    /**
     * 读取输入流内容为字符串，读到不足一个缓冲区时结束。
     *
     * @param stream input stream
     * @return content
     */
    public static String readStream(BufferedInputStream stream) {
        // The loop continues only while a read fills the whole 512-byte buffer: 700 available
        // bytes arrive as 512 then 188, and the 188-byte read ends it. Each chunk is decoded with
        // the default charset. On an exception, whatever was read so far is returned.
        byte[] buffer = new byte[512];
        StringBuilder builder = new StringBuilder();
        try {
            int read;
            do {
                read = stream.read(buffer);
                if (read > 0) {
                    builder.append(new String(buffer, 0, read));
                }
            } while (read >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 读取系统属性
     *
     * @param key key
     * @return value
     */
    public static String getSystemProperty(String key) {
        try {
            // Calls the hidden android.os.SystemProperties.get(String) reflectively; any
            // reflection or invocation failure yields null.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method m = cls.getMethod("get", String.class);
            Object v = m.invoke(null, key);
            return v == null ? null : (String) v;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断设备是否具有 root 权限
     *
     * @return true 如果设备已 root，false 否则
     */
    public static boolean isRooted() {
        String[] paths = new String[]{
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };
        // Returns true as soon as any listed path exists.
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * @param context    context
     * @param SUFFIX_KEY process name suffix
     * @return true is main process
     * false is other process
     */
    public static boolean isMainProcess(Context context, String SUFFIX_KEY) {
        // Resolution order: Application.getProcessName on API 28+, otherwise
        // ActivityThread.currentProcessName by reflection, falling back to the package name if
        // that throws.
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                try {
                    @SuppressLint("PrivateApi")
                    Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    @SuppressLint("DiscouragedPrivateApi")
                    Method method = activityThread.getDeclaredMethod("currentProcessName");
                    processName = (String) method.invoke(null);
                } catch (Exception e) {
                    processName = context.getPackageName();
                }
            }
        }
        String curProcess = processName;
        String packageName = context.getPackageName();
        // An unknown name, or one not starting with the package name, counts as main. Otherwise
        // the match is exact: with package "com.x", a null suffix matches only "com.x", and suffix
        // "push" matches only "com.x:push".
        if (TextUtils.isEmpty(curProcess) || !curProcess.startsWith(packageName)) {
            return true;
        }
        if (SUFFIX_KEY == null) return packageName.equals(curProcess);
        else return (packageName + ":" + SUFFIX_KEY).equals(curProcess);
    }
}
