/*
 * Singleton of logging helpers and shared mutable settings: writeLog appends one comma-joined line
 * per call to a size-capped file, and logThrowable routes a stack trace through it. logDir,
 * logFileName and logPrefix must be set before writeLog writes anything. Smaller helpers format
 * result strings, delete a config file on external storage, and bound a RecyclerView child
 * position.
 */
package app.log2

import android.os.Environment
import android.view.View
import androidx.collection.f_2
import androidx.recyclerview.widget.RecyclerView
import app.json.StringUtils
import storage.ExternalStorage
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

object LogUtils {
    var logDir: String = ""
    var logFileName: String? = ""
    var logPrefix: String = ""
    var lastError: String? = null
    var enabled = false

    val statusMessage: String
        /**
         * 按状态码 6001 生成格式化的结果字符串
         */
        get() {
            val status = f_2.a(6001)
            return formatResult(
                f_2.b(status),
                f_2.c(status), ""
            )
        }

    /**
     * Builds text such as resultStatus={9000};memo={ok};result={}; a null memo or result is
     * appended as the text null.
     */
    fun formatResult(
        resultStatus: Int,
        memo: String?, result: String?
    ): String {
        val sb = StringBuilder()
        sb.append("resultStatus={").append(resultStatus).append("};memo={")
            .append(memo).append("};result={").append(result)
            .append("}")
        return sb.toString()
    }

    fun clearSystemConfig(file: String): String? {
        try {
            System.clearProperty(file)
        } catch (e2: Throwable) {
        }
        if (StringUtils.isBlank("")) {
            try {
                if (ExternalStorage.isAvailable() == true) {
                    val storageRoot =
                        Environment.getExternalStorageDirectory().absolutePath
                    val sdcard =
                        File(storageRoot, ".SystemConfig" + File.separator + file)
                    if (sdcard.exists()) {
                        sdcard.delete()
                        return ""
                    }
                }
            } catch (e: Exception) {
            }
            return null
        }
        return ""
    }

    @Synchronized
    fun logThrowable(e: Throwable?) {
        val log = ArrayList<String>()
        val sw = StringWriter()
        if (e != null) {
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            log.add(sw.toString())
        } else {
            // A null throwable still writes a line made of the prefix followed by ", ".
            log.add("")
        }
        writeLog(log)
    }

    @Synchronized
    fun writeLog(msg: ArrayList<String>) {
        // Each element of msg becomes a ", "-prefixed field after logPrefix.
        if (StringUtils.isBlank(logFileName) || StringUtils.isBlank(logPrefix)) return
        val builder = StringBuffer()
        builder.append(logPrefix)
        for (logg in msg) {
            builder.append(", $logg")
        }
        builder.append("\n")
        try {
            val d = File(logDir)
            if (!d.exists()) {
                d.mkdirs()
            }
            val file = File(logDir, logFileName!!)
            if (!file.exists()) {
                file.createNewFile()
            }

            val fl: FileWriter
            val s = file.length()
            val cl = builder.length
            // The file is capped at 50 KiB: the line is appended if the current length plus its
            // character count fits, otherwise the file is overwritten with just this line. For
            // example, 51,000 + 300 = 51,300 > 51,200, so the file restarts.
            if (s + cl <= 50 * 1024L) {
                fl = FileWriter(file, true)
            } else {
                fl = FileWriter(file)
            }
            fl.write(builder.toString())
            fl.flush()
            fl.close()
        } catch (e: Exception) {
        }
    }

    /**
     * With ifInvalidValue 10, position 9 gives 9, while position 10 or NO_POSITION gives null.
     */
    inline fun RecyclerView.findChildPosition(view: View, ifInvalidValue: Int): Int? {
        val position = getChildAdapterPosition(view)
        return if (position == RecyclerView.NO_POSITION || position >= ifInvalidValue) {
            //invalid
            null
        } else {
            position
        }
    }
}
