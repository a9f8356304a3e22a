/*
 * A no-argument function whose work depends on kind. For kind 0 it stores the privacy agreement,
 * marks app initialization as done when it runs in the process named after the package, and then
 * moves the SplashState target to the main screen. Any other kind returns the hash code computed
 * from a GeneratedSerialDescriptor target and its type parameters. Kind 0 returns Unit.
 */
package ui.privacy

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.talmevan.kitcommon.manager.KitCommManager
import serial.internal.GeneratedSerialDescriptor
import serial.internal.ProtocolSpan
import startup.AppInit
import storage.SharedPrefsHolder

class HashCodeLazyInit(private val kind: Int,private val target: Any): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0-> {
                SharedPrefsHolder.instance.value.prefs.edit().putBoolean("key_is_agree_privacy", true).apply()
                if (!AppInit.initialized) {
                    val pkgName = KitCommManager.appContext.packageName
                    val currentPid = Process.myPid()
                    val am =
                        KitCommManager.appContext
                            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    var processName = ""
                    // If several running entries share this pid, the last one's name is kept.
                    for (appProcess in am.runningAppProcesses) {
                        if (appProcess.pid == currentPid) {
                            processName = appProcess.processName
                        }
                    }
                    // The flag is set only when the current process name equals the package name.
                    if (pkgName == processName) {
                        AppInit.initialized = true;
                    }
                }
                (target as SplashState).navigateToMain()
            }

            else  -> {
                val classSerialDescriptor = target as GeneratedSerialDescriptor
                val typeParams = classSerialDescriptor.typeParameterDescriptors.value
                return ProtocolSpan.computeHashCode(classSerialDescriptor, typeParams)
            }
        }
        return Unit
    }
}
