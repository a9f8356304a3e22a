/*
 * Finds the current process's name in two ways: by reading the cmdline file for Process.myPid(),
 * or by matching that pid in ActivityManager's running-process list. Both return an empty string
 * when nothing is found.
 */
package app.media

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object ProcessUtils {
    fun readCmdline(): String {
        var processName = ""
        val pid = Process.myPid()
        val file = File("proc${File.separator}${pid}${File.separator}cmdline")
        try {
            if (file.exists() && file.isFile) {
                FileInputStream(file).use { fileStream ->
                    BufferedReader(InputStreamReader(fileStream)).use { reader ->
                        val cbuf = CharArray(1024)
                        val len = reader.read(cbuf)
                        if (len > 0) {
                            // Only one read of up to 1024 chars is made. String(cbuf) spans the
                            // whole buffer, and trim strips leading and trailing chars at or below
                            // a space, which removes the unfilled zero chars. A read of 0 or -1
                            // leaves the name empty, as does an IOException.
                            processName = String(cbuf).trim { it <= ' ' }
                        }
                    }
                }
            }
        } catch (e: IOException) {
        }
        return processName
    }

    @Deprecated("")
    fun getProcessName(ctx: Context): String {
        // 1) 读取当前pid
        val pid = Process.myPid()


        // 2) 获取Application [Context]实例
        var ctx = ctx
        if (ctx !is Application) ctx = ctx.getApplicationContext()

        // 3) 读取所有正在运行的进程
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        if (runningApps == null) return ""

        // 4) 遍历包含当前pid的进程
        var processName = ""
        // If several entries share the pid, the last one wins.
        for (pi in runningApps) {
            if (pi == null) continue
            if (pi.pid == pid) processName = pi.processName
        }


        return processName
    }
}
