package app.util

import android.os.Build
import java.io.File

/**
 * delete returns false when part of a folder can't be removed; null counts as done.
 */
object FileUtils {

    /** Deletes a file or a folder with what it holds; a missing file counts as deleted. */
    fun delete(file: File?): Boolean = file == null || !file.exists() || file.deleteRecursively()

    /** Below Android 10 a media item is opened through its file path; from 10 on through its content Uri. */
    fun shouldUseFileUri(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
