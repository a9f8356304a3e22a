/*
 * Reads a whole UTF-8 text file into one string and closes the reader afterwards.
 */
package app.json

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object SerializerUtils {
    fun readFileText(filePath: String, fileName: String): String? {
        val fileText = StringBuilder()
        var reader: BufferedReader? = null
        try {
            val f = File(filePath, fileName)
            if (f.exists()) {
                reader = BufferedReader(InputStreamReader(FileInputStream(f), "UTF-8"))
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    fileText.append(line)
                }
            } else {
                // Null only for a missing file; an existing empty file gives "".
                return null
            }
        } catch (e: IOException) {
            // On an I/O error the text read so far is returned, possibly empty, instead of null.
            return fileText.toString()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: Throwable) {

                }
            }
        }
        return fileText.toString()
    }

}
